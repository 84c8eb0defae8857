/*
 * Writes its stored Bundle into a target Bundle under the key content_info; a target that is not a
 * Bundle fails the cast.
 */
package app.ads;

import android.os.Bundle;

public final class ContentInfoWriter implements BundleWriter {
    public final Bundle contentInfo;

    public ContentInfoWriter(Bundle bundle) {
        this.contentInfo = bundle;
    }

    @Override
    public final void writeTo(Object obj) {
        ((Bundle) obj).putBundle("content_info", this.contentInfo);
    }
}
