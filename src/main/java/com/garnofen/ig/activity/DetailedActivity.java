/*
 * Lets the user style a line of text received through the "StatusAttitude" intent extra, then
 * export it. The user can change the card's background (a solid colour or a random three-colour
 * gradient), the text colour, size, font and style, copy the text, or save the styled card as a
 * PNG and optionally share it. Saving and sharing go through the same path: the storage permission
 * check on API 23+, then `SaveImageorShare`, which draws `card_main_view` into a bitmap and writes
 * it under `ImageFolder`. Alongside this it loads two Audience Network interstitials and a native
 * banner. One interstitial is shown after a successful save, the other on every resume once
 * loaded.
 */
package com.garnofen.ig.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.garnofen.ig.APICallingPackage.Class.Validations;
import com.garnofen.ig.OtherImp.Utils;
import com.garnofen.ig.R;
import com.garnofen.ig.databinding.ActivityDetailedBinding;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DetailedActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityDetailedBinding binding;
    DetailedActivity activity;
    private ClipData myClip;
    /**
     * Starting colour for every picker dialog; nothing else assigns it, so the picker always opens
     * on opaque white whatever colour was chosen before.
     */
    private int currentBackgroundColor = 0xffFFFFFF;
    /**
     * Holds the text passed in by the launching intent; `getStringExtra` gives null when the extra
     * is absent.
     */
    String statusAttitude = "";
    private AdView adView;
    /**
     * Checked one by one in `checkPermissions`; only the ones not yet granted are requested.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Absolute path ending in "/" so a file name can be appended directly; set in `initViews`,
     * which must run before `SaveImageorShare` builds a file from it.
     */
    String ImageFolder = "";
    private static final String TAG = "FB AD";
    NativeAdLayout nativeAdLayout;
    NativeBannerAd nativeBannerAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and binds it; every later use of `binding` depends on this running
        // first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detailed);
        activity = this;
        // The SDK is initialised before any ad object below is created and loaded.
        AudienceNetworkAds.initialize(this);
        // Loads two separate interstitials with the same placement id: the first is shown after a
        // save, the second from `onResume`.
        FBInterstitialAdsINIT();
        FBInterstitialAdsPause();
        loadNativeAd();

        binding.head.tvHeaderTitle.setText(getResources().getString(R.string.image_maker));
        // Lets text longer than the view's height scroll inside the TextView instead of being cut
        // off.
        binding.tvName.setMovementMethod(new ScrollingMovementMethod());
        binding.head.imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initViews();
    }

    public void initViews() {

        // A missing extra yields null, which `setText` shows as empty text.
        statusAttitude = getIntent().getStringExtra("StatusAttitude");
        binding.tvName.setText(statusAttitude);

        binding.tvBackground.setOnClickListener(this);
        binding.tvGradient.setOnClickListener(this);
        binding.tvTxtColor.setOnClickListener(this);
        binding.tvTxtSize.setOnClickListener(this);
        binding.tvTxtFont.setOnClickListener(this);
        binding.tvTxtStyle.setOnClickListener(this);
        binding.tvSaveImg.setOnClickListener(this);
        binding.tvShareImage.setOnClickListener(this);
        binding.tvCopyText.setOnClickListener(this);

        // The same folder is recreated with `mkdirs` in `SaveImageorShare` before each write.
        ImageFolder = Environment.getExternalStorageDirectory().toString() +
                "/" + activity.getString(R.string.image_download_folder) + "/";
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Re-points `activity` at this instance each time the activity comes back to the
        // foreground.
        activity = this;
    }

    @Override
    public void onClick(View v) {
        // Every styling and export button is routed here by view id, since `initViews` registered
        // this activity as their listener.
        switch (v.getId()) {
            case R.id.tv_background:
                openColorPicker(1);
                break;
            case R.id.tv_gradient:
                // Three independent random opaque colours, so each tap gives a new gradient.
                setGradientColors(getRandomColor(), getRandomColor(), getRandomColor());
                break;
            case R.id.tv_copyText:
                Utils.CopyText(binding.tvName.getText().toString(), activity);
                break;
            case R.id.tv_txtColor:
                openColorPicker(2);
                break;
            case R.id.tv_txtSize:
                Dialog();
                break;
            case R.id.tv_txtFont:
                DialogFont();
                break;
            case R.id.tv_txtStyle:
                DialogStyle();
                break;
            case R.id.tv_shareImage:
                // From API 23 storage access is granted at runtime, so the check runs first; older
                // versions got it at install and save directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(true);
                } else {
                    SaveImageorShare(true);
                }
                break;
            case R.id.tv_saveImg:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(false);
                } else {
                    SaveImageorShare(false);
                }
                break;

        }
    }


    /**
     * Draws the view at its current measured size into a new ARGB_8888 bitmap, background
     * included, so the exported image matches the screen. The view must already be laid out,
     * because `createBitmap` throws on a width or height of zero.
     */
    public Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }


    /**
     * `Type` 1 applies the chosen colour to the card background; any other value applies it to the
     * text colour.
     */
    public void openColorPicker(int Type) {
        ColorPickerDialogBuilder
                .with(activity)
                .setTitle("Choose color")
                .initialColor(currentBackgroundColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(15)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    // Live selection while dragging is ignored; only the OK button applies a
                    // colour.
                    @Override
                    public void onColorSelected(int selectedColor) {


                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        if (Type == 1) {
                            // Passing one colour three times turns the gradient into a solid fill
                            // while keeping the rounded corners.
                            setGradientColors(selectedColor, selectedColor, selectedColor);
                        } else {
                            binding.tvName.setTextColor(selectedColor);

                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();
    }


    /**
     * The three colours are spread evenly along the gradient. The BOTTOM_TOP orientation passed to
     * the constructor is replaced by TL_BR, so colour1 sits top-left and colour3 bottom-right. The
     * corner radius is in pixels, so it looks smaller on denser screens.
     */
    public void setGradientColors(int color1, int color2, int color3) {
        GradientDrawable gD = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{color1, color2, color3});
        gD.setShape(GradientDrawable.RECTANGLE);
        gD.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gD.setOrientation(GradientDrawable.Orientation.TL_BR);
        gD.setCornerRadius(8.0f);
        binding.cardMainView.setBackground(gD);
    }

    public int getRandomColor() {
        Random rnd = new Random();
        // `nextInt(256)` yields 0..255 per channel, and alpha 255 keeps every colour fully opaque.
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
    }

    /**
     * Fills the bottom sheet with one row per size from 10 to 50 inclusive, 41 rows in all.
     * Tapping the row "24" parses it to 24f and sets a 24sp text size. The sheet stays open so
     * several sizes can be tried in turn.
     */
    public void Dialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.CustomDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_change_size);
        LinearLayout LL_AddView = dialog.findViewById(R.id.LL_AddView);
        int minSize = 10;
        int maxSize = 50;
        for (int i = minSize; i <= maxSize; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_text_size, LL_AddView, false);
            TextView tvSize = view.findViewById(R.id.tv_size);
            tvSize.setText("" + i);

            LL_AddView.addView(view);
            tvSize.setOnClickListener(v -> {
                TextView clickedTextView = (TextView) v;
                String clickedSize = clickedTextView.getText().toString();
                // `setTextSize(float)` treats the value as sp, so the size follows the user's font
                // scale.
                binding.tvName.setTextSize(Float.parseFloat(clickedSize));
            });
        }

        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Each option loads its font file from the app's assets on every tap and applies it to the
     * text; the sheet stays open until dismissed.
     */
    public void DialogFont() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.CustomDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_change_font);
        LinearLayout LL_Font = dialog.findViewById(R.id.LL_Font);

        TextView lato = dialog.findViewById(R.id.tv_lato);
        TextView latoBold = dialog.findViewById(R.id.tv_latoBold);
        TextView raven = dialog.findViewById(R.id.tv_raven);
        TextView tvKurale = dialog.findViewById(R.id.tvKurale);
        TextView tvGist = dialog.findViewById(R.id.tv_gist);
        TextView tvEczar = dialog.findViewById(R.id.tv_eczar);


        dialog.setCancelable(true);
        dialog.show();

        // The listeners are attached after `show()`; the views already exist because
        // `setContentView` inflated the sheet's layout.
        tvKurale.setOnClickListener(v -> {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/kurale_regular.ttf");
            binding.tvName.setTypeface(typeface);
        });
        tvGist.setOnClickListener(v -> {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/gist_dvotmohini.ttf");
            binding.tvName.setTypeface(typeface);
        });
        tvEczar.setOnClickListener(v -> {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/eczar_regular.ttf");
            binding.tvName.setTypeface(typeface);
        });
        lato.setOnClickListener(v -> {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf");
            binding.tvName.setTypeface(typeface);
        });
        latoBold.setOnClickListener(v -> {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
            binding.tvName.setTypeface(typeface);
        });
        raven.setOnClickListener(v -> {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/ravenscroft.ttf");
            binding.tvName.setTypeface(typeface);
        });


    }

    /**
     * Italic and Bold derive a styled typeface from the current family, so a chosen font is kept.
     */
    public void DialogStyle() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.CustomDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_change_style);
        LinearLayout LL_Style = dialog.findViewById(R.id.LL_Style);
        TextView tvStyleRegular = dialog.findViewById(R.id.tv_styleRegular);
        TextView tvStyleItalic = dialog.findViewById(R.id.tv_styleItalic);
        TextView tvStyleBold = dialog.findViewById(R.id.tv_styleBold);
        dialog.setCancelable(true);
        dialog.show();
        tvStyleRegular.setOnClickListener(v -> {
            // The following `setTypeface(null)` replaces this result with the default typeface, so
            // Regular also drops any font picked in the font sheet.
            binding.tvName.setTypeface(binding.tvName.getTypeface(), Typeface.NORMAL);
            binding.tvName.setTypeface(null);
        });
        tvStyleItalic.setOnClickListener(v -> binding.tvName.setTypeface(binding.tvName.getTypeface(), Typeface.ITALIC));
        tvStyleBold.setOnClickListener(v -> binding.tvName.setTypeface(binding.tvName.getTypeface(), Typeface.BOLD));
    }

    /**
     * Gathers only the permissions not yet granted. If both are granted, it saves or shares at
     * once; otherwise it asks for the missing ones and does not save in this call. For example,
     * with write granted and read denied, only read is requested.
     */
    public void checkPermissions(boolean isShare) {
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        if (!permissionsToRequest.isEmpty()) {
            // Request code 100 is the value `onRequestPermissionsResult` checks for.
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 100);
        } else {
            SaveImageorShare(isShare);
        }
    }

    public void SaveImageorShare(boolean isShare) {
        // The current time in milliseconds makes each file name distinct for saves made at
        // different milliseconds.
        String nameImage = "Status_" + System.currentTimeMillis() + ".png";
        File image = new File(ImageFolder, nameImage);
        // Builds the same folder as `ImageFolder`, so the `FileOutputStream` below has an existing
        // parent directory.
        File file = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.image_download_folder));
        if (!file.exists()) {
            file.mkdirs();
        }
        // Captures the card that carries the gradient or colour background, so the background is
        // part of the image.
        Bitmap bitmap = loadBitmapFromView(findViewById(R.id.card_main_view));
        try {
            FileOutputStream output = new FileOutputStream(image);
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing was written, so there is nothing to report as downloaded or to share.
            Validations.ShowToast(activity, "Download failed");
            return;
        }
        if (isShare) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.extra_share_text));
                // `insertImage` copies the saved file into the MediaStore and returns its content
                // URI as a string. That URI, not the raw file path, is what the receiving app
                // gets.
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), ImageFolder + nameImage, "", null)));
                share.setType("image/*");
                startActivity(Intent.createChooser(share, activity.getResources().getString(R.string.share_image_via)));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Only the save path confirms with a toast and tries to show an interstitial; sharing
            // hands off to the chooser instead.
            Validations.ShowToast(activity, "Downloaded");
            showInterstitial();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Matches the request code 100 used in `checkPermissions`, and reads only the first grant
        // result.
        if (requestCode == 100 && grantResults.length > 0) {
            int result = grantResults[0];
        }
    }

    @Override
    protected void onDestroy() {
        // Releases ad resources before the activity is torn down; `adView` is null-checked because
        // no banner view is assigned to this field here.
        if (adView != null) {
            adView.destroy();
        }
        interstitialAd.destroy();
        interstitialAdPauseCondtion.destroy();
        nativeBannerAd.destroy();
        super.onDestroy();
    }


    public void FBInterstitialAdsINIT() {
        // Loading starts at once, so the ad may be ready by the time a save finishes.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.InterstialID));
        interstitialAd.loadAd();
    }

    public void FBInterstitialAdsPause() {
        interstitialAdPauseCondtion = new InterstitialAd(this, getResources().getString(R.string.InterstialID));
        interstitialAdPauseCondtion.loadAd();
    }

    private void showInterstitial() {
        // Shows the ad only once it has finished loading; otherwise the save completes without an
        // ad.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    private void showInterstitialAds() {
        if (interstitialAdPauseCondtion != null && interstitialAdPauseCondtion.isAdLoaded()) {
            interstitialAdPauseCondtion.show();
        }
    }

    /**
     * Assigned in `FBInterstitialAdsINIT` and `FBInterstitialAdsPause` from `onCreate`, and read
     * by the show methods, `onResume` and `onDestroy`.
     */
    InterstitialAd interstitialAd;
    InterstitialAd interstitialAdPauseCondtion;

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume:KKKKKK ");
        // Runs on every resume, including the first one after `onCreate`, but
        // `showInterstitialAds` shows the ad only when it is loaded.
        if (interstitialAdPauseCondtion != null) {
            showInterstitialAds();
        }
    }

    /**
     * Builds the native banner, loads it with a listener, and renders it through `inflateAd` once
     * loading succeeds; errors, clicks and impressions are left unhandled.
     */
    private void loadNativeAd() {
        nativeBannerAd = new NativeBannerAd(this, this.getResources().getString(R.string.native_banner_id));
        NativeAdListener adListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks that do not belong to the current banner instance, so only
                // this activity's ad is rendered.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(adListener).build());
    }

    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Detaches any views registered earlier before the new layout is registered below.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_custom_banner, binding.bannerContainer, false);
        // The inflated layout is not attached while inflating (`false`), so it is added to the
        // container explicitly.
        binding.bannerContainer.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The options view supplies the ad-choices control, placed as the first child of its
        // emptied container.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action, so
        // the row does not shift.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Views that respond to clicks on the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registers the whole layout with the ad, gives it the icon view to fill, and limits click
        // handling to the title and the call-to-action button.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }


}
