/*
 * Represents a byte string as a binary tree of two child strings, so concatenation can share
 * existing pieces instead of copying them. concat chooses between flat copying, merging into the
 * right child, rotating, a plain node or RopeBalancer, and judges balance with the Fibonacci
 * length table. Offset-based reads, hashing, UTF-8 checks and copies split their range at
 * leftLength and recurse into one or both children. When both children are involved, the left
 * result is passed on into the right.
 */
package app.ads;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

public final class RopeByteString extends ByteString {
  public final ByteString left;
  
  public final ByteString right;
  
  public final int totalLength;
  
  /**
   * Split point for all offset-based methods; offsets at or past it are shifted down by it before
   * going to the right child.
   */
  public final int leftLength;
  
  /**
   * One more than the deeper child's depth, compared against fibonacciLengths by isBalanced and
   * concat.
   */
  public final int depth;
  
  // Minimum total length of a balanced rope for each tree depth.
  public static final int[] fibonacciLengths = { 
      1, 1, 2, 3, 5, 8, 13, 21, 34, 55, 
      89, 144, 233, 377, 610, 987, 1597, 2584, 4181, 6765, 
      10946, 17711, 28657, 46368, 75025, 121393, 196418, 317811, 514229, 832040, 
      1346269, 2178309, 3524578, 5702887, 9227465, 14930352, 24157817, 39088169, 63245986, 102334155, 
      165580141, 267914296, 433494437, 701408733, 1134903170, 1836311903, 2147483647 };
  
  public RopeByteString(ByteString paramByteString1, ByteString paramByteString2) {
    this.left = paramByteString1;
    this.right = paramByteString2;
    this.leftLength = paramByteString1.size();
    this.totalLength = this.leftLength + paramByteString2.size();
    this.depth = Math.max(paramByteString1.getTreeDepth(), paramByteString2.getTreeDepth()) + 1;
  }
  
  public RopeByteString(ByteString paramByteString1, ByteString paramByteString2, Placeholder6 paramRopeConstructorTag) {
    this(paramByteString1, paramByteString2);
  }
  
  /**
   * An empty operand returns the other one unchanged, so concat never builds a node with an empty
   * child.
   */
  public static ByteString concat(ByteString paramByteString1, ByteString paramByteString2) {
    if (paramByteString2.size() == 0)
      return paramByteString1; 
    if (paramByteString1.size() == 0)
      return paramByteString2; 
    int i = paramByteString1.size() + paramByteString2.size();
    // Short results are copied into a single flat string.
    if (i < 128)
      return concatFlat(paramByteString1, paramByteString2); 
    // Example: a rope whose right child holds 50 bytes, joined with 60 new bytes, gives 110 < 128.
    // Those two are copied flat and placed under the rope's existing left child, so the depth does
    // not grow.
    if (paramByteString1 instanceof RopeByteString) {
      RopeByteString ropeByteString = (RopeByteString)paramByteString1;
      if (ropeByteString.right.size() + paramByteString2.size() < 128) {
        ByteString byteString = concatFlat(ropeByteString.right, paramByteString2);
        return new RopeByteString(ropeByteString.left, byteString);
      } 
      // A left-leaning rope deeper than the new piece is rotated to left.left over (left.right +
      // new), so the deep subtree gains no extra level.
      if (ropeByteString.left.getTreeDepth() > ropeByteString.right.getTreeDepth())
        if (ropeByteString.depth > paramByteString2.getTreeDepth()) {
          RopeByteString ropeByteString1 = new RopeByteString(ropeByteString.right, paramByteString2);
          return new RopeByteString(ropeByteString.left, ropeByteString1);
        }  
    } 
    // A plain node is kept if the total reaches the minimum length for the new depth; otherwise
    // RopeBalancer rebuilds the tree. Example: children of depth 3 and 1 give depth 4, and
    // minLengthForDepth(4) is 5, so totals of 128 or more pass.
    return (i >= minLengthForDepth(Math.max(paramByteString1.getTreeDepth(), paramByteString2.getTreeDepth()) + 1)) ? 
      new RopeByteString(paramByteString1, paramByteString2) : 
      RopeBalancer.balance(new RopeBalancer(null), paramByteString1, paramByteString2);
  }
  
  public static ByteString getLeft(RopeByteString paramRopeByteString) { return paramRopeByteString.left; }
  
  /**
   * Depths past index 46 map to Integer.MAX_VALUE, so such trees meet the length test only at that
   * exact length.
   */
  public static int minLengthForDepth(int paramInt) {
    int[] arrayOfInt = fibonacciLengths;
    return (paramInt < arrayOfInt.length) ? fibonacciLengths[paramInt] : Integer.MAX_VALUE;
  }
  
  public static ByteString getRight(RopeByteString paramRopeByteString) { return paramRopeByteString.right; }
  
  public static ByteString concatFlat(ByteString paramByteString1, ByteString paramByteString2) {
    int i = paramByteString1.size();
    int j = paramByteString2.size();
    byte[] arrayOfByte = new byte[i + j];
    paramByteString1.copyTo(arrayOfByte, 0, 0, i);
    paramByteString2.copyTo(arrayOfByte, 0, i, j);
    return new LiteralByteString(arrayOfByte);
  }
  
  /**
   * checkRange returns the requested length. Example: with leftLength 10, substring(8, 15) joins
   * left.substring(8, 10) with right.substring(0, 5). That join calls the constructor directly, so
   * concat's flattening and rebalancing are skipped.
   */
  @Override
  public final ByteString substring(int paramInt1, int paramInt2) {
    int i = checkRange(paramInt1, paramInt2, this.totalLength);
    if (i == 0)
      return ByteString.EMPTY; 
    if (i == this.totalLength)
      return this; 
    int j = this.leftLength;
    if (paramInt2 <= j)
      return this.left.substring(paramInt1, paramInt2); 
    if (paramInt1 >= j)
      return this.right.substring(paramInt1 - j, paramInt2 - j); 
    ByteString byteString1 = this.left.substring(paramInt1, this.left.size());
    ByteString byteString2 = this.right.substring(0, paramInt2 - this.leftLength);
    return new RopeByteString(byteString1, byteString2);
  }
  
  @Override
  public final String toString(Charset paramCharset) { return new String(toByteArray(), paramCharset); }
  
  @Override
  public final void writeTo(ByteOutput paramByteOutput) {
    this.left.writeTo(paramByteOutput);
    this.right.writeTo(paramByteOutput);
  }
  
  /**
   * For the range starting at paramInt2 with length paramInt3, a range crossing leftLength hashes
   * the left part first and uses that result as the seed for the right part. Example: with
   * leftLength 10, offset 8 and length 5, two left bytes are hashed, then three right bytes
   * starting at 0.
   */
  @Override
  public final int partialHash(int paramInt1, int paramInt2, int paramInt3) {
    int i = paramInt2 + paramInt3;
    if (i <= this.leftLength)
      return this.left.partialHash(paramInt1, paramInt2, paramInt3); 
    if (paramInt2 >= this.leftLength)
      return this.right.partialHash(paramInt1, paramInt2 - this.leftLength, paramInt3); 
    int j = this.leftLength - paramInt2;
    int k = this.left.partialHash(paramInt1, paramInt2, j);
    return this.right.partialHash(k, 0, paramInt3 - j);
  }
  
  @Override
  public final int size() { return this.totalLength; }
  
  /**
   * Splits like partialHash, but carries the UTF-8 validation state across the boundary, so a
   * character split between the children is checked as a whole.
   */
  @Override
  public final int partialIsValidUtf8(int paramInt1, int paramInt2, int paramInt3) {
    int i = paramInt2 + paramInt3;
    if (i <= this.leftLength)
      return this.left.partialIsValidUtf8(paramInt1, paramInt2, paramInt3); 
    if (paramInt2 >= this.leftLength)
      return this.right.partialIsValidUtf8(paramInt1, paramInt2 - this.leftLength, paramInt3); 
    int j = this.leftLength - paramInt2;
    int k = this.left.partialIsValidUtf8(paramInt1, paramInt2, j);
    return this.right.partialIsValidUtf8(k, 0, paramInt3 - j);
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (paramObject == this)
      return true; 
    if (!(paramObject instanceof ByteString))
      return false; 
    ByteString byteString = (ByteString)paramObject;
    if (this.totalLength != byteString.size())
      return false; 
    if (this.totalLength == 0)
      return true; 
    int i = peekCachedHashCode();
    int j = byteString.peekCachedHashCode();
    // Cached hash codes reject a match only when both are non-zero.
    if (i != 0 && j != 0 && i != j)
      return false; 
    PieceIterator pieceIterator1 = new PieceIterator(this, null);
    LeafByteString leafByteString1 = pieceIterator1.next();
    PieceIterator pieceIterator2 = new PieceIterator(byteString, null);
    LeafByteString leafByteString2 = pieceIterator2.next();
    int thisOffset = 0;
    int thatOffset = 0;
    int position = 0;
    // Walk both ropes piece by piece, comparing the overlapping ranges.
    while (true) {
      int thisRemaining = leafByteString1.size() - thisOffset;
      int thatRemaining = leafByteString2.size() - thatOffset;
      int m = Math.min(thisRemaining, thatRemaining);
      // At most one offset is non-zero here. Both start at 0, and each step consumes the shorter
      // remainder and resets its offset, so the piece at offset 0 receives the call. Example:
      // pieces 5+5 against 3+7 compare 3, then 2, then 5 bytes.
      if (!((thisOffset == 0) ? leafByteString1.equalsRange(leafByteString2, thatOffset, m) : leafByteString2
          
          .equalsRange(leafByteString1, thisOffset, m)))
        return false; 
      position += m;
      if (position >= this.totalLength)
        break; 
      if (m == thisRemaining) {
        leafByteString1 = pieceIterator1.next();
        thisOffset = 0;
      } else {
        thisOffset += m;
      } 
      if (m == thatRemaining) {
        leafByteString2 = pieceIterator2.next();
        thatOffset = 0;
        continue;
      } 
      thatOffset += m;
    } 
    // Overshooting totalLength means the pieces summed to more than size(), which is reported as
    // IllegalStateException.
    if (position == this.totalLength)
      return true; 
    throw new IllegalStateException();
  }
  
  @Override
  public final ByteIterator byteIterator() { return new RopeByteIterator(this); }
  
  @Override
  public final Iterator iterator() { return new RopeByteIterator(this); }
  
  /**
   * Copies paramInt3 bytes from source offset paramInt1 to target offset paramInt2. Example: with
   * leftLength 10, source 8 and count 5, two left bytes go to paramInt2 and three right bytes from
   * 0 go to paramInt2 + 2.
   */
  @Override
  public final void copyToInternal(byte[] paramArrayOfByte, int paramInt1, int paramInt2, int paramInt3) {
    int i = paramInt1 + paramInt3;
    if (i <= this.leftLength) {
      this.left.copyToInternal(paramArrayOfByte, paramInt1, paramInt2, paramInt3);
      return;
    } 
    if (paramInt1 >= this.leftLength) {
      this.right.copyToInternal(paramArrayOfByte, paramInt1 - this.leftLength, paramInt2, paramInt3);
      return;
    } 
    int j = this.leftLength - paramInt1;
    this.left.copyToInternal(paramArrayOfByte, paramInt1, paramInt2, j);
    this.right.copyToInternal(paramArrayOfByte, 0, paramInt2 + j, paramInt3 - j);
  }
  
  @Override
  public final byte byteAt(int paramInt) {
    // Bounds are checked once here; internalByteAt then descends one child per level without
    // rechecking.
    checkIndex(paramInt, this.totalLength);
    return internalByteAt(paramInt);
  }
  
  @Override
  public final int getTreeDepth() { return this.depth; }
  
  @Override
  public final boolean isBalanced() { return (this.totalLength >= minLengthForDepth(this.depth)); }
  
  @Override
  public final byte internalByteAt(int paramInt) {
    if (paramInt < this.leftLength)
      return this.left.internalByteAt(paramInt); 
    return this.right.internalByteAt(paramInt - this.leftLength);
  }
  
  @Override
  public final CodedReader newCodedInput() {
    ArrayList<ByteBuffer> arrayList = new ArrayList();
    PieceIterator pieceIterator = new PieceIterator(this, null);
    while (pieceIterator.hasNext())
      arrayList.add(pieceIterator.next().asReadOnlyByteBuffer()); 
    int i = CodedReader.ZERO;
    Iterator<ByteBuffer> iterator = arrayList.iterator();
    i = 0;
    int j = 0;
    // Buffer kinds seen: 1 = array-backed, 2 = direct, 4 = other.
    while (iterator.hasNext()) {
      ByteBuffer byteBuffer = iterator.next();
      j += byteBuffer.remaining();
      if (byteBuffer.hasArray()) {
        i |= 0x1;
        continue;
      } 
      if (byteBuffer.isDirect()) {
        i |= 0x2;
        continue;
      } 
      i |= 0x4;
    } 
    // The buffer list is read directly only when every buffer is direct. An array-backed or other
    // buffer, or an empty list, goes through a stream with a 4096-byte buffer.
    return (i == 2) ? 
      new BufferedCodedReader(arrayList, j, true, null) : 
      CodedReader.wrapStream(new ByteBufferInputStream(arrayList), 4096);
  }
  
  @Override
  public final boolean isValidUtf8() {
    // Left is checked from state 0 and its state continues into the right child; only a final
    // state of 0 means valid.
    int i = this.left.partialIsValidUtf8(0, 0, this.leftLength);
    return (this.right.partialIsValidUtf8(i, 0, this.right.size()) == 0);
  }
}
