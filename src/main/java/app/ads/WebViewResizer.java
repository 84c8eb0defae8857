/*
 * Carries out a resize request from an ad web view. It checks the requested size, offsets and
 * close-button position, moves the web view out of its parent into a PopupWindow at the computed
 * spot, and leaves a bitmap snapshot in the old slot. resize, updatePosition, close and isExpanded
 * all hold lock and share the popup, container, placeholder, saved parent and saved config. A
 * second resize reuses the saved parent and snapshot and replaces only the popup; close puts
 * everything back.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.Map;
import java.util.Set;
import ads.client.AdServiceLocator;
import app.util.CollectionUtils;
import ads.ServiceLocator;
import ads.core.DebugHelper;

public final class WebViewResizer extends AdEventEmitter {

    /**
     * Close positions accepted by name; the switches in resize match the same strings and treat
     * any other value as top-right.
     */
    public static final Set SUPPORTED_POSITIONS = CollectionUtils.setOf(new String[] {
            "top-left", "top-right", "top-center", "center",
            "bottom-left", "bottom-right", "bottom-center"
    });
    
    public final AdWebView webView;
    public final Activity activity;
    public final ResizeListener listener;
    
    public PopupWindow popupWindow;
    public RelativeLayout container;
    /**
     * Config the web view had before the first resize, restored whenever the view goes back to
     * originalParent.
     */
    public Config originalState;
    /**
     * Parent the web view had before the first resize; it stays set while resized and is cleared
     * by close or by a failed display.
     */
    public ViewGroup originalParent;
    /**
     * Snapshot image that holds the web view's place in originalParent while the view sits in the
     * popup.
     */
    public ImageView placeholder;
    public LinearLayout closeRegion;
    
    /**
     * Defaults used until a request supplies these keys; values from one request carry over to
     * later calls.
     */
    public String customClosePosition = "top-right";
    public boolean allowOffscreen = true;
    
    /**
     * Base position set by setPosition or updatePosition; the requested offsets are added to it.
     */
    public int positionX = 0;
    public int positionY = 0;
    
    /**
     * -1 marks width and height as unset, so the first resize must supply both or it fails the
     * size check.
     */
    public int width = -1;
    public int height = -1;
    public int offsetX = 0;
    public int offsetY = 0;
    
    public final Object lock = new Object();
    
    public WebViewResizer(AdWebView webView, ResizeListener listener) {
        super(webView, "resize");
        this.webView = webView;
        this.activity = webView.getActivity();
        this.listener = listener;
    }
    
    public final void setPosition(int x, int y) {
        positionX = x;
        positionY = y;
    }
    
    /**
     * Runs the whole resize under lock. params holds strings under width, height, offsetX,
     * offsetY, allowOffscreen and customClosePosition, and an empty or absent key keeps the
     * earlier value. Each failure calls notifyError and returns before any view moves, except a
     * failure to show the popup, which undoes the move.
     */
    public final void resize(Map params) {
        synchronized (lock) {
            if (activity == null) {
                notifyError("Not an activity context. Cannot resize.");
                return;
            }
            
            if (webView.config() == null) {
                notifyError("Webview is not yet available, size is not set.");
                return;
            }
            
            if (webView.config().isInterstitial()) {
                notifyError("Is interstitial. Cannot resize an interstitial.");
                return;
            }
            
            if (webView.isExpanded()) {
                notifyError("Cannot resize an expanded banner.");
                return;
            }
            
            // Values are parsed into the fields before they are checked, so a rejected request
            // still leaves its numbers for the next call.
            if (!TextUtils.isEmpty((CharSequence) params.get("width"))) {
                ServiceLocator.getViewUtils();
                width = DebugHelper.parseInt((String) params.get("width"));
            }
            if (!TextUtils.isEmpty((CharSequence) params.get("height"))) {
                ServiceLocator.getViewUtils();
                height = DebugHelper.parseInt((String) params.get("height"));
            }
            if (!TextUtils.isEmpty((CharSequence) params.get("offsetX"))) {
                ServiceLocator.getViewUtils();
                offsetX = DebugHelper.parseInt((String) params.get("offsetX"));
            }
            if (!TextUtils.isEmpty((CharSequence) params.get("offsetY"))) {
                ServiceLocator.getViewUtils();
                offsetY = DebugHelper.parseInt((String) params.get("offsetY"));
            }
            if (!TextUtils.isEmpty((CharSequence) params.get("allowOffscreen"))) {
                // Boolean.parseBoolean returns true only for "true" in any case, so any other
                // non-empty text turns offscreen placement off.
                allowOffscreen = Boolean.parseBoolean((String) params.get("allowOffscreen"));
            }
            String closePos = (String) params.get("customClosePosition");
            if (!TextUtils.isEmpty(closePos)) {
                customClosePosition = closePos;
            }
            
            if (width < 0 || height < 0) {
                notifyError("Invalid width and height options. Cannot resize.");
                return;
            }
            
            Window window = activity.getWindow();
            if (window == null || window.getDecorView() == null) {
                notifyError("Activity context is not ready, cannot get window or decor view.");
                return;
            }
            
            ServiceLocator.getViewUtils();
            // maxSize is used as a vertical range: index 0 is the smallest allowed y and index 1
            // the largest allowed bottom edge.
            int[] screenSize = DebugHelper.getScreenSize(activity);
            ServiceLocator.getViewUtils();
            int[] maxSize = DebugHelper.getVisibleBounds(activity);
            int screenWidth = screenSize[0];
            int screenHeight = screenSize[1];
            
            int[] resizeLocation = null;
            // An out-of-range size is only logged here; resizeLocation stays null, so the request
            // fails at the null check below.
            if (width < 50 || width > screenWidth) {
                AdLog.warn("Width is too small or too large.");
            } else if (height < 50 || height > screenHeight) {
                AdLog.warn("Height is too small or too large.");
            } else if (height == screenHeight && width == screenWidth) {
                AdLog.warn("Cannot resize to a full-screen ad.");
            } else if (allowOffscreen) {
                // The 50x50 close button has to stay fully on screen.
                int checkX = 0;
                int checkY = 0;
                // checkX and checkY are the top-left corner of the 50x50 close area inside the
                // resized box; for example, top-right with position 0,0, no offsets and width 320
                // gives 270,0.
                switch (customClosePosition) {
                    case "top-left":
                        checkX = positionX + offsetX;
                        checkY = positionY + offsetY;
                        break;
                    case "top-center":
                        checkX = positionX + offsetX + (width >> 1) - 25;
                        checkY = positionY + offsetY;
                        break;
                    case "top-right":
                    default:
                        checkX = positionX + offsetX + width - 50;
                        checkY = positionY + offsetY;
                        break;
                    case "center":
                        checkX = positionX + offsetX + (width >> 1) - 25;
                        checkY = positionY + offsetY + (height >> 1) - 25;
                        break;
                    case "bottom-left":
                        checkX = positionX + offsetX;
                        checkY = positionY + offsetY + height - 50;
                        break;
                    case "bottom-center":
                        checkX = positionX + offsetX + (width >> 1) - 25;
                        checkY = positionY + offsetY + height - 50;
                        break;
                    case "bottom-right":
                        checkX = positionX + offsetX + width - 50;
                        checkY = positionY + offsetY + height - 50;
                        break;
                }
                
                // The box itself may extend offscreen, but the close area must lie within
                // 0..screenWidth and inside the vertical range; the example above passes when
                // screenWidth is at least 320, maxSize[0] is 0 or less and maxSize[1] is at least
                // 50.
                if (checkX >= 0 && checkX + 50 <= screenWidth && checkY >= maxSize[0] && checkY + 50 <= maxSize[1]) {
                    resizeLocation = new int[] { positionX + offsetX, positionY + offsetY };
                }
            } else {
                ServiceLocator.getViewUtils();
                int[] minScreenLocation = DebugHelper.getScreenSize(activity);
                ServiceLocator.getViewUtils();
                int[] windowSize = DebugHelper.getVisibleBounds(activity);
                int availableWidth = minScreenLocation[0];
                
                int actualX = positionX + offsetX;
                int actualY = positionY + offsetY;
                
                // Without offscreen placement the box is moved inside the screen instead of being
                // rejected; for example, width 320 with availableWidth 360 and x 200 reaches 520
                // and becomes 40, while x -10 becomes 0.
                if (actualX < 0) {
                    actualX = 0;
                } else if (actualX + width > availableWidth) {
                    actualX = availableWidth - width;
                }
                
                if (actualY < windowSize[0]) {
                    actualY = windowSize[0];
                } else if (actualY + height > windowSize[1]) {
                    actualY = windowSize[1] - height;
                }
                
                resizeLocation = new int[] { actualX, actualY };
            }
            
            if (resizeLocation == null) {
                notifyError("Resize location out of screen or close button is not visible.");
                return;
            }
            
            AdServiceLocator.getAdUtils();
            // Sizes go through dpToPx for the popup and layouts; the location is converted the
            // same way just before showing.
            int screenWidthPx = AdUtils2.dpToPx(activity, width);
            AdServiceLocator.getAdUtils();
            int screenHeightPx = AdUtils2.dpToPx(activity, height);
            
            // The parent check runs before anything is removed, so a detached web view fails with
            // no side effects.
            ViewParent p = ((View) webView).getParent();
            if (p == null || !(p instanceof ViewGroup)) {
                notifyError("Webview is detached, probably in the middle of a resize or expand.");
                return;
            }
            
            ViewGroup parent = (ViewGroup) p;
            parent.removeView((View) webView);
            
            // On the first resize, the parent and config are saved and a snapshot of the web
            // view's drawing cache fills its place. On a repeat resize, only the old popup is
            // dismissed and the saved parent, snapshot and config are kept.
            if (popupWindow == null) {
                originalParent = parent;
                
                ServiceLocator.getViewUtils();
                
                ((View) webView).setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(((View) webView).getDrawingCache());
                ((View) webView).setDrawingCacheEnabled(false);
                
                placeholder = new ImageView(activity);
                placeholder.setImageBitmap(bitmap);
                originalState = webView.config();
                
                originalParent.addView(placeholder);
            } else {
                popupWindow.dismiss();
            }
            
            container = new RelativeLayout(activity);
            container.setBackgroundColor(Color.TRANSPARENT);
            
            ViewGroup.LayoutParams publicLayoutParams = new ViewGroup.LayoutParams(screenWidthPx, screenHeightPx);
            container.setLayoutParams(publicLayoutParams);
            
            ServiceLocator.getViewUtils();
            // The popup does not take focus and ignores outside touches; clipping to the screen is
            // on only when offscreen placement is off.
            popupWindow = new PopupWindow(container, screenWidthPx, screenHeightPx, false);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setTouchable(true);
            popupWindow.setClippingEnabled(!allowOffscreen);
            
            // -1 is MATCH_PARENT for both width and height, so the web view fills the container.
            container.addView((View) webView, -1, -1);
            
            closeRegion = new LinearLayout(activity);
            AdServiceLocator.getAdUtils();
            // The close area is 50 by 50 through dpToPx, the same 50 used in the on-screen check.
            int sizeInPx = AdUtils2.dpToPx(activity, 50);
            AdServiceLocator.getAdUtils();
            int closeSizePx = AdUtils2.dpToPx(activity, 50);
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(sizeInPx, closeSizePx);
            
            // Rule ids are RelativeLayout constants: 9 ALIGN_PARENT_LEFT, 10 ALIGN_PARENT_TOP, 11
            // ALIGN_PARENT_RIGHT, 12 ALIGN_PARENT_BOTTOM, 13 CENTER_IN_PARENT, 14
            // CENTER_HORIZONTAL. As in the check above, unknown positions fall to top-right.
            switch (customClosePosition) {
                case "top-left":
                    closeParams.addRule(10);
                    closeParams.addRule(9);
                    break;
                case "top-center":
                    closeParams.addRule(10);
                    closeParams.addRule(14);
                    break;
                case "top-right":
                default:
                    closeParams.addRule(10);
                    closeParams.addRule(11);
                    break;
                case "center":
                    closeParams.addRule(13);
                    break;
                case "bottom-left":
                    closeParams.addRule(12);
                    closeParams.addRule(9);
                    break;
                case "bottom-center":
                    closeParams.addRule(12);
                    closeParams.addRule(14);
                    break;
                case "bottom-right":
                    closeParams.addRule(12);
                    closeParams.addRule(11);
                    break;
            }
            
            // A tap on the close area goes to ResizeCloseListener, which is given this resizer.
            closeRegion.setOnClickListener(new ResizeCloseListener(this));
            closeRegion.setContentDescription("Close button");
            container.addView(closeRegion, closeParams);
            
            // Only showAtLocation is guarded. If it throws a RuntimeException, the web view goes
            // back to its original parent and config and the popup state is cleared, so isExpanded
            // reports false.
            try {
                View decorView = window.getDecorView();
                AdServiceLocator.getAdUtils();
                int locationXPx = AdUtils2.dpToPx(activity, resizeLocation[0]);
                AdServiceLocator.getAdUtils();
                popupWindow.showAtLocation(
                        decorView, 
                        Gravity.NO_GRAVITY, 
                        locationXPx, 
                        AdUtils2.dpToPx(activity, resizeLocation[1])
                );
            } catch (RuntimeException e2) {
                notifyError("Cannot show popup window: " + e2.getMessage());
                container.removeView((View) webView);
                if (originalParent != null) {
                    originalParent.removeView(placeholder);
                    originalParent.addView((View) webView);
                    webView.setAdCallback(originalState);
                }
                popupWindow = null;
                container = null;
                originalParent = null;
                closeRegion = null;
                return;
            }
            
            int computedX = resizeLocation[0];
            int computedY = resizeLocation[1];
            // The listener gets the location and size before dpToPx, and it is called before the
            // web view's config switches to the pixel size.
            if (listener != null) {
                listener.onResized(computedX, computedY, width, height);
            }
            
            webView.setAdCallback(Config.forSize(screenWidthPx, screenHeightPx));
            
            int screenX = resizeLocation[0];
            int screenY = resizeLocation[1];
            int defaultY = screenY;
            ServiceLocator.getViewUtils();
            // The size event reports y relative to the top of the visible range; for example, y
            // 300 with the range starting at 75 is sent as 225.
            notifySizeChange(screenX, defaultY - DebugHelper.getVisibleBounds(activity)[0], width, height);
            
            notifyStateChange("resized");
        }
    }
    
    /**
     * Stores only the base position for the next resize; an open popup stays where it is.
     */
    public final void updatePosition(int x, int y, boolean allowOffscreen) {
        synchronized (lock) {
            positionX = x;
            positionY = y;
        }
    }
    
    /**
     * Undoes a resize if a popup exists: dismisses it, returns the web view to its saved parent
     * and config, and removes the placeholder. With notifyListener false the restore happens
     * without the default state event or onResizeClosed. When no resize is shown, it does nothing.
     */
    public final void close(boolean notifyListener) {
        synchronized (lock) {
            if (popupWindow != null) {
                popupWindow.dismiss();
                container.removeView((View) webView);
                if (originalParent != null) {
                    originalParent.removeView(placeholder);
                    originalParent.addView((View) webView);
                    webView.setAdCallback(originalState);
                }
                
                if (notifyListener) {
                    notifyStateChange("default");
                    if (listener != null) {
                        listener.onResizeClosed();
                    }
                }
                
                popupWindow = null;
                container = null;
                originalParent = null;
                closeRegion = null;
            }
        }
    }
    
    /**
     * True while the resize popup exists; close and the display-failure path are the only places
     * that set it back to null.
     */
    public final boolean isExpanded() {
        synchronized (lock) {
            return popupWindow != null;
        }
    }
}
