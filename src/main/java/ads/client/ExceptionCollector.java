package ads.client;

import android.os.IInterface;

import adoptions.PublisherOptions;
import adoptions.ViewOptions;
import sponge.AdOptionsParcel;
import sponge.ContentAdListener;
import sponge.MediaOptionsParcel;
import sponge.NativeAdListener;
import sponge.TemplateAdListener;
import sponge.TemplateClickListener;
import sponge.UnifiedAdListener;
import sponge.VideoOptionsParcel;
import sponge.ViewLoadedListener;

/**
 * Binder interface that collects listeners and options and builds an
 * {@link AdLoader} from them via {@link #buildAdLoader()}.
 */
public interface ExceptionCollector extends IInterface {

    /** Returns the {@link AdLoader} built from the collected settings. */
    AdLoader buildAdLoader();

    /** Sets the {@link AdEventListener} that receives lifecycle callbacks. */
    void setAdListener(AdEventListener listener);

    /**
     * Each setter takes a single options or listener object of its own type.
     */
    void setViewOptions(ViewOptions options);

    void setPublisherOptions(PublisherOptions options);

    /** Sets the {@link AdOpenListener}. */
    void setOpenListener(AdOpenListener listener);

    void setAdOptions(AdOptionsParcel options);

    void setVideoOptions(VideoOptionsParcel options);

    /**
     * Native, content and unified ad listeners each have a separate setter and type.
     */
    void setNativeAdListener(NativeAdListener listener);

    void setContentAdListener(ContentAdListener listener);

    void setUnifiedAdListener(UnifiedAdListener listener);

    void setMediaOptions(MediaOptionsParcel options);

    /**
     * Hands over an ad listener and a click listener together for one template id.
     */
    void addTemplateListeners(String templateId, TemplateAdListener adListener, TemplateClickListener clickListener);

    /**
     * Supplies an ad size along with the listener.
     */
    void setViewLoadedListener(ViewLoadedListener listener, AdSizeHolder adSize);
}
