/*
 * Supplies the user agent from its ContextInfo on each get(), after a not-null check.
 */
package app.ads;

import app.common.Preconditions;

public final class StringSource implements Provider3 {
  public final ContextInfo source;
  
  public StringSource(ContextInfo paramContextInfo) { this.source = paramContextInfo; }
  
  @Override
  public final Object get() {
    String str = this.source.getUserAgent();
    Preconditions.checkNotNullRef(str);
    return str;
  }
}
