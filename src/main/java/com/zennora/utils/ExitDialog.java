/*
 * Builds an exit dialog from a fixed layout whose image area shows a Mobvista native ad loaded
 * through Picasso. The constructor inflates the layout, binds the buttons and the image view,
 * installs the layout as content and starts the ad load. Callers then attach their own handlers to
 * the two buttons. The public setContentView overloads do nothing, so the layout set in the
 * constructor stays in place.
 */
package com.zennora.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;
import com.daldetra.battery.cleaner.wifimaster.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExitDialog extends Dialog {
    private Button positiveButton;
    private Button negativeButton;
    private ImageView adImageView;
    private Button Click_Details;
    private EditText editText;
    /**
     * Each loadNative call creates a new handler; campaign holds the first ad of the latest
     * successful load.
     */
    MvNativeHandler nativeHandle;
    Campaign campaign;

    public ExitDialog(Context context) {
        // setCustomDialog calls getContext(), so it must run after the super constructor has set
        // the context.
        super(context, R.style.Dialog);
        setCustomDialog(context);
    }

    /**
     * Asks for three ads for APPNATIVE_ID with template (2, 1). On success it shows the first ad's
     * image and registers the image and the details button as that ad's click targets.
     */
    public void loadNative(final Context context) {
        Map<String, Object> properties = MvNativeHandler
                .getNativeProperties(Contant.APPNATIVE_ID);
        properties.put("ad_num", 3);
        // Native初始化
        nativeHandle = new MvNativeHandler(properties, context);

        // 设置广告样式模板
        MvNativeHandler.Template adTemplate = new MvNativeHandler.Template(2, 1);
        nativeHandle.addTemplate(adTemplate);

        // 加载监听
        nativeHandle.setAdListener(new MvNativeHandler.NativeAdListener() {

            @Override
            public void onAdLoaded(List<Campaign> campaignList, int template) {


                // Only the first campaign is used; a null or empty list leaves the image and the
                // details button unchanged.
                if (campaignList != null && campaignList.size() > 0) {
                    campaign = campaignList.get(0);
                    // The image is resized to 330 by 200 and center-cropped. The details button
                    // becomes visible only after the image loads, so a failed image load leaves
                    // the button as the layout defines it.
                    Picasso.with(context).load(campaign.getImageUrl()).resize(330, 200).centerCrop().into(adImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            Click_Details.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {

                        }
                    });

                    List<View> clickViewList = new ArrayList<View>();
                    clickViewList.add(adImageView);
                    //如果添加了详情按钮，也注册一下
                    clickViewList.add(Click_Details);
                    // Registering both views makes a tap on either count as a click on this
                    // campaign. A preload of further native ads for the same unit then starts.
                    nativeHandle.registerView(null, clickViewList, campaign);
                    StartMv.preloadNative();
                }
            }

            @Override
            public void onAdLoadError(String message) {
                Log.e("", "onAdLoadError" + message);

            }

            @Override
            public void onAdClick(Campaign campaign) {


            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

            }
        });

        nativeHandle.load();
    }

    /**
     * The views must be bound before loadNative runs, because the load callback writes into
     * adImageView and Click_Details.
     */
    private void setCustomDialog(final Context context) {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_exit, null);
        positiveButton = (Button) mView.findViewById(R.id.positiveButton);
        negativeButton = (Button) mView.findViewById(R.id.negativeButton);
        adImageView = (ImageView) mView.findViewById(R.id.adimg);
        Click_Details = (Button) mView.findViewById(R.id.Details_ExitDialog);
        // Goes to Dialog's own setContentView, because this class's overrides ignore their
        // arguments.
        super.setContentView(mView);
        loadNative(context);
    }

    public View getEditText() {
        return editText;
    }

    /**
     * With empty bodies, calls from outside leave the exit layout in place.
     */
    @Override
    public void setContentView(int layoutResID) {
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
    }

    @Override
    public void setContentView(View view) {
    }

    /**
     * 确定键监听器
     *
     * @param listener
     */
    public void setOnExitPositiveListener(View.OnClickListener listener) {
        // Works only after construction, because positiveButton is bound in the constructor.
        positiveButton.setOnClickListener(listener);
    }

    /**
     * 取消键监听器
     *
     * @param listener
     */
    public void setOnExitNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }
}
