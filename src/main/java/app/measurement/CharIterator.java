/*
 * Iterates over the indices of a ScriptString, returning each index as a new ScriptString. For
 * "abc" it yields "0", "1" and "2". The string length is read again on every call, so hasNext and
 * next follow the current length of the string.
 */
package app.measurement;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
* Iterates over the character indices of a string, as strings
*/

public final class CharIterator implements Iterator {
  public final ScriptString string;
  public int index;

  public CharIterator(ScriptString string) {
    this.string = string;
    index = 0;
  }

  @Override
  public final boolean hasNext() {
    return index < ScriptString.stringOf(string).length();
  }

  @Override
  public final Object next() {
    int temp = index;
    if (temp >= ScriptString.stringOf(string).length()) {
      throw new NoSuchElementException();
    }

    index = temp + 1;
    String val = String.valueOf(temp);
    return new ScriptString(val);
  }
}
