/*
 * Downloads the assistant's two images, matched by keys with a default and a pickup prefix, and
 * remembers their URLs so later screens can show them by Uri. initConfigImgTheme picks the URLs
 * for the PackConfig theme, loads the default image and then the pickup image through Fresco on a
 * hidden SimpleDraweeView, and stores both URLs in TYSecurityPreferenceGlobalUtil once both have
 * loaded. The two Uri getters read those stored URLs back and fall back to bundled drawables when
 * nothing is stored, so they work whether or not a download ever succeeded. The single shared
 * instance keeps the last paths and the success flag across calls.
 */
package com.tuya.smart.speech.manager;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.info.ImageOriginListener;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.speech.R;
import com.tuya.smart.speech.bean.SpeechAssistantImageBean;
import com.tuya.smart.tuyapackconfig.PackConfig;

import java.util.ArrayList;

public class AssisantWebPImgDownLoadManager {

    /**
     * Filled by a successful load callback and overwritten from preferences by each getter call,
     * so it holds whichever happened last.
     */
    private String mAssisantDefaultWebpPath;
    private String mAssisantPickUpWebpPath;
    private final static String KEY_PACKCONFIG_THEME = "smart_housekeeper_speech_style";
    private final static String KEY_IMAGE_PREFIX_DEFAULT = "status_default_";   
    private final static String KEY_IMAGE_PREFIX_PICKUP = "status_pickup_";
    public final static String KEY_LOCAL_PATCH_ASSISANT_WEBPURL_THEME_DEAULT = "tuya_smart_assistant_status_default";
    private final static String KEY_LOCAL_PATCH_KEY_ASSISANT_WEBPURL_THEME_PICKUP = "uya_smart_assistant_status_pickup";
    /**
     * Created lazily inside getInstance under the class lock, so concurrent first calls still
     * produce a single instance.
     */
    private static volatile AssisantWebPImgDownLoadManager mInstance;
    /**
     * Only ever set to true, in the pickup callback, and it stays true for the life of the
     * instance.
     */
    private boolean isSuccessLoadImg;
    private static final String TAG = "AssisantWebPImgDownLoadManager";
    /**
     * Kept as fields so the default controller's callback can switch the hidden view to the pickup
     * controller.
     */
    private AbstractDraweeController defaultController;
    private AbstractDraweeController pickUpController;

    private AssisantWebPImgDownLoadManager() {

    }

    public static AssisantWebPImgDownLoadManager getInstance() {
        synchronized (AssisantWebPImgDownLoadManager.class) {
            if (mInstance == null) {
                mInstance = new AssisantWebPImgDownLoadManager();
            }
            return mInstance;
        }
    }

    public void initConfigImgTheme(final ViewGroup view, ArrayList<SpeechAssistantImageBean> urlList) {
        LogUtil.d(TAG, "update:");
        //有默认的图片没关系，没有图片不影响业务功能。
        final SimpleDraweeView simpleDraweeView = new SimpleDraweeView(view.getContext());
        final String assistantDefaultWebpPath;
        final String assistantPickUpWebpPath;
        // The hidden view is added only to host the controllers; the pickup callback removes it
        // again once that load reports back.
        view.addView(simpleDraweeView);
        simpleDraweeView.setVisibility(View.INVISIBLE);
        // When nothing is configured the theme is "3", giving the lookup keys "status_default_3"
        // and "status_pickup_3".
        String theme = PackConfig.getString(KEY_PACKCONFIG_THEME, "3");
        LogUtil.d(TAG, "update:" + theme);
        if (TextUtils.isEmpty(theme)) {
            return;
        }
        assistantDefaultWebpPath = getImageUrlFromList(KEY_IMAGE_PREFIX_DEFAULT + theme, urlList);
        assistantPickUpWebpPath = getImageUrlFromList(KEY_IMAGE_PREFIX_PICKUP + theme,  urlList);

        // If both URLs equal the ones already stored (for example, both unchanged since the last
        // successful run), nothing is loaded again.
        if (assistantDefaultWebpPath.equals(TYSecurityPreferenceGlobalUtil.getString(KEY_LOCAL_PATCH_ASSISANT_WEBPURL_THEME_DEAULT)) && assistantPickUpWebpPath.equals(TYSecurityPreferenceGlobalUtil.getString(KEY_LOCAL_PATCH_KEY_ASSISANT_WEBPURL_THEME_PICKUP))) {
            return;
        }

        LogUtil.d(TAG, "mAssisantDefaultWebpPath:" + assistantDefaultWebpPath);
        LogUtil.d(TAG, "mAssisantPickUpWebpPath:" + assistantPickUpWebpPath);

        final Uri defaultUri = Uri.parse(assistantDefaultWebpPath);
        final Uri pickUpUri = Uri.parse(assistantPickUpWebpPath);
        // Loads run in sequence: only after the default image loads successfully does its callback
        // record the path and attach the pickup controller. If the default load fails, the pickup
        // image is never requested.
        defaultController = Fresco.newDraweeControllerBuilder()
                .setUri(defaultUri)
                .setImageOriginListener(new ImageOriginListener() {
                    @Override
                    public void onImageLoaded(String controllerId, int imageOrigin, boolean successful, String ultimateProducerName) {
                        LogUtil.d(TAG, "onImageLoaded 1:" + controllerId + "," + successful);
                        if (successful) {
                            mAssisantDefaultWebpPath = assistantDefaultWebpPath;
                            if (pickUpController != null) {
                                simpleDraweeView.setController(pickUpController);
                                pickUpController.onAttach();
                            }
                        }
                    }
                })
                .setAutoPlayAnimations(true)
                .build();

        // Built before defaultController is attached on the last lines, so the null check in the
        // default callback already sees this controller.
        pickUpController = Fresco.newDraweeControllerBuilder()
                .setUri(pickUpUri)
                .setAutoPlayAnimations(true)  
                .setImageOriginListener(new ImageOriginListener() {
                    @Override
                    public void onImageLoaded(String controllerId, int imageOrigin, boolean successful, String ultimateProducerName) {
                        LogUtil.d(TAG, "onImageLoaded 2:" + controllerId + "," + successful);
                        if (successful) {
                            mAssisantPickUpWebpPath = assistantPickUpWebpPath;
                        }

                        // Success needs both halves: a non-empty default path, which a successful
                        // default load has just set, and a successful pickup load.
                        if (!TextUtils.isEmpty(mAssisantDefaultWebpPath) && successful) {
                            isSuccessLoadImg = true;
                        }

                        if (isSuccessLoadImg) {
                            TYSecurityPreferenceGlobalUtil.set(KEY_LOCAL_PATCH_ASSISANT_WEBPURL_THEME_DEAULT, mAssisantDefaultWebpPath);
                            TYSecurityPreferenceGlobalUtil.set(KEY_LOCAL_PATCH_KEY_ASSISANT_WEBPURL_THEME_PICKUP, mAssisantPickUpWebpPath);
                        }

                        // Posted to the view's queue, so the removal runs on the thread that owns
                        // the view hierarchy rather than inside the callback.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                view.removeView(simpleDraweeView);//使用的时候再初始化
                            }
                        });
                    }
                })
                .build();
        // Starting the default controller begins the whole chain; nothing loads until this attach.
        simpleDraweeView.setController(defaultController);
        defaultController.onAttach();
    }

    /**
     * Scans every bean and matches by substring, so the last matching bean wins; returns "" when
     * nothing matches. For example, the key "status_default_3" also matches a bean keyed
     * "status_default_31".
     */
    private String getImageUrlFromList(String key, ArrayList<SpeechAssistantImageBean> urlList) {
        String imageUrl = "";
        for (SpeechAssistantImageBean bean : urlList) {
            if(bean.getKey().contains(key)) {
                imageUrl = bean.getUrl();
            }
        }
        return imageUrl;
    }

    /**
     * Rereads the stored URL on every call. When none is stored, it returns a local-resource Uri
     * whose path is the id of ic_speech_start, which Fresco can load like a remote image.
     */
    public Uri getAssisantDefaultWebpPathUri() {
        mAssisantDefaultWebpPath = TYSecurityPreferenceGlobalUtil.getString(KEY_LOCAL_PATCH_ASSISANT_WEBPURL_THEME_DEAULT);
        if (!TextUtils.isEmpty(mAssisantDefaultWebpPath)) {
            LogUtil.d(TAG, "getAssisantDefaultWebpPathUri:" + mAssisantDefaultWebpPath);
            return Uri.parse(mAssisantDefaultWebpPath);
        } else {
            LogUtil.d(TAG, "getAssisantDefaultWebpPathUri:local");
            return new Uri.Builder()
                    .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                    .path(String.valueOf(R.drawable.ic_speech_start))
                    .build();
        }
    }

    /**
     * Works the same way as the default getter, using the pickup key and falling back to
     * ic_speech_loading.
     */
    public Uri getAssisantPickUpWebpPathUri() {
        mAssisantPickUpWebpPath = TYSecurityPreferenceGlobalUtil.getString(KEY_LOCAL_PATCH_KEY_ASSISANT_WEBPURL_THEME_PICKUP);
        if (!TextUtils.isEmpty(mAssisantPickUpWebpPath)) {
            LogUtil.d(TAG, "getAssisantPickUpWebpPathUri:" + mAssisantPickUpWebpPath);
            return Uri.parse(mAssisantPickUpWebpPath);
        } else {
            LogUtil.d(TAG, "getAssisantPickUpWebpPathUri:local");
            return new Uri.Builder()
                    .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                    .path(String.valueOf(R.drawable.ic_speech_loading))
                    .build();
        }
    }

    /**
     * Reports true only after some call's pickup load succeeded with a known default path.
     */
    public boolean isSuccessLoadImg() {
        return isSuccessLoadImg;
    }
}
