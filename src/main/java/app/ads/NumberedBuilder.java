/*
 * Extends Base with a tag-number setter that returns a NumberedBuilder so calls can chain.
 */
package app.ads;

public interface NumberedBuilder extends Base {
    NumberedBuilder setTagNumber(int number);
}
