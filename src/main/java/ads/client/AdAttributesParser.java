package ads.client;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import adsapi.AdSize;

/**
 * Reads a banner's ad sizes and ad unit id from its layout attributes: adSize (or adSizes, a
 * comma-separated list, when the banner takes several) and adUnitId. A size is FLUID or
 * WIDTHxHEIGHT in dp.
 */
public final class AdAttributesParser {
    public final Context context;
    public final AttributeSet attrs;

    public AdAttributesParser(Context context, AttributeSet attrs) {
        this.context = context;
        this.attrs = attrs;
    }

    /** Throws IllegalArgumentException when the attribute is missing or a size cannot be read. */
    public final AdSize[] parseAdSizes(boolean multipleSizes) {
        String value = attribute(multipleSizes ? "adSizes" : "adSize");
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Required XML attribute \"" + (multipleSizes ? "adSizes" : "adSize") + "\" was missing.");
        }
        List<AdSize> sizes = new ArrayList<>();
        for (String part : (multipleSizes ? value.split(",") : new String[] {value})) {
            sizes.add(parseSize(part.trim()));
        }
        return sizes.toArray(new AdSize[0]);
    }

    public final String parseAdUnitId() {
        String value = attribute("adUnitId");
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Required XML attribute \"adUnitId\" was missing.");
        }
        return value;
    }

    public static AdSize parseSize(String value) {
        if ("FLUID".equals(value)) {
            return AdSize.FLUID;
        }
        String[] dims = value.split("x");
        if (dims.length == 2) {
            try {
                return new AdSize(Integer.parseInt(dims[0]), Integer.parseInt(dims[1]));
            } catch (NumberFormatException e) {
                // Falls through to the error below.
            }
        }
        throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": " + value);
    }

    private String attribute(String name) {
        for (int i = 0; i < this.attrs.getAttributeCount(); i++) {
            if (name.equals(this.attrs.getAttributeName(i))) {
                return this.attrs.getAttributeValue(i);
            }
        }
        return null;
    }
}
