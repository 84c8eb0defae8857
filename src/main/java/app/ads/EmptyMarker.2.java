package app.ads;

public final class EmptyMarker {}
