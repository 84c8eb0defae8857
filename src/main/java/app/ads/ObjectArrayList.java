/*
 * An array-backed list in which elements holds the capacity and length counts the used slots. Each
 * mutator checks mutability, shifts elements with System.arraycopy and bumps modCount. A full
 * array grows to length * 3 / 2 + 1 slots. A shared EMPTY instance is made immutable when the
 * class loads.
 */
package app.ads;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractProtobufList implements RandomAccess {
   public static final ObjectArrayList EMPTY = new ObjectArrayList(new Object[0], 0);
   public Object[] elements;
   public int length;

   static {
      // Done once, so every caller of emptyList shares this frozen instance.
      EMPTY.makeImmutable();
   }

   public ObjectArrayList(Object[] elements, int length) {
      this.elements = elements;
      this.length = length;
   }

   public static ObjectArrayList emptyList() {
      return EMPTY;
   }

   @Override
   public final void add(int i, Object o) {
      this.checkMutable();
      // An index equal to length is allowed and appends at the end.
      if (i < 0 || i > this.length) {
         throw new IndexOutOfBoundsException(this.outOfBoundsMessage(i));
      }
      if (this.length < this.elements.length) {
         System.arraycopy(this.elements, i, this.elements, i + 1, this.length - i);
      } else {
         // Growth example: with length 4 the new array has 7 slots, and from length 0 it gets 1.
         Object[] newElements = new Object[this.length * 3 / 2 + 1];
         // Prefix and suffix are copied separately, leaving slot i free for the new element.
         System.arraycopy(this.elements, 0, newElements, 0, i);
         System.arraycopy(this.elements, i, newElements, i + 1, this.length - i);
         this.elements = newElements;
      }
      this.elements[i] = o;
      ++this.length;
      ++this.modCount;
   }

   @Override
   public final boolean add(Object element) {
      this.checkMutable();
      if (this.length == this.elements.length) {
         this.elements = Arrays.copyOf(this.elements, this.length * 3 / 2 + 1);
      }

      this.elements[this.length++] = element;
      ++this.modCount;
      return true;
   }

   @Override
   public final Object get(int i) {
      this.checkIndex(i);
      return this.elements[i];
   }

   public final void checkIndex(int i) {
      if (i < 0 || i >= this.length) {
         throw new IndexOutOfBoundsException(this.outOfBoundsMessage(i));
      }
   }

   @Override
   public final Object remove(int i) {
      this.checkMutable();
      this.checkIndex(i);
      Object toRemove = this.elements[i];
      // Removing the last element needs no shift.
      if (i < this.length - 1) {
         System.arraycopy(this.elements, i + 1, this.elements, i, this.length - i - 1);
      }
      --this.length;
      ++this.modCount;
      return toRemove;
   }

   @Override
   public final Object set(int i, Object o) {
      this.checkMutable();
      this.checkIndex(i);
      Object toReturn = this.elements[i];
      this.elements[i] = o;
      ++this.modCount;
      return toReturn;
   }

   @Override
   public final int size() {
      return this.length;
   }

   public final String outOfBoundsMessage(int i) {
      return "Index:" + i + ", Size:" + this.length;
   }

   @Override
   public final Base mutableCopyWithCapacity(int capacity) {
      // The copy must fit all current elements; Arrays.copyOf fills the extra slots with null.
      if (capacity < this.length) {
         throw new IllegalArgumentException();
      }
      return new ObjectArrayList(Arrays.copyOf(this.elements, capacity), this.length);
   }
}
