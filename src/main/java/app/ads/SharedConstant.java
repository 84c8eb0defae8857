package app.ads;

/** The one instance that ConstantHolder holds. */
public final class SharedConstant {
}
