package app.ads;

public final class ScaleKey {
    public final int width;
    public final float scale;

    public ScaleKey(int width, float scale) {
        this.width = 0;
        this.scale = 0.0F;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ScaleKey.class == obj.getClass()) {
            ScaleKey scaleKey = (ScaleKey) obj;
            return Float.compare(this.scale, this.scale) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.scale) + 16337;
    }
}
