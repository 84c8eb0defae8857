/*
 * Event callback that hands its fixed item list to the ItemWriter it receives.
 */
package app.ads;

public final class PayloadWriter2 implements EventCallback {
  public final ItemList itemList;
  
  public PayloadWriter2(ItemList paramItemList) { this.itemList = paramItemList; }
  
  @Override
  public final void onEvent(ItemWriter paramItemWriter) { paramItemWriter.writeItems(this.itemList); }
}
