/*
 * Shows a bottom sheet where the user picks how to download a music item, and reports the choice
 * through a QualitySelectedListener. The caller supplies the item and listener; onCreate inflates
 * the bound layout and then wires the buttons, so every click handler relies on mBinding already
 * existing. Each handler dismisses the sheet before calling the listener. For an Album, the sheet
 * also offers a button for each recognised attachment. For any other item it shows a "remember"
 * checkbox and bolds the currently saved default quality.
 */
package com.calbevex.tunes.dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.calbevex.tunes.R;
import com.calbevex.tunes.Settings;
import com.calbevex.tunes.customviews.FarsiTextView;
import com.calbevex.tunes.databinding.DialogAskQualityBinding;
import com.zenlemex.data.AbstractMusicItem;
import com.zenlemex.data.Album;
import com.zenlemex.data.Attachment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AskQualityDialog extends BottomSheetDialog {

    /**
     * Receives the user's choice. Each method is called at most once per click, after the sheet
     * has been dismissed. A null listener is allowed, and the choice is then only dismissed (and
     * possibly saved).
     */
    public interface QualitySelectedListener {
        void onHighQualitySelected();

        void onLowQualitySelected();

        void onAttachmentSelected(Attachment attachment);
    }

    private AbstractMusicItem mItem;
    private DialogAskQualityBinding mBinding;

    private final QualitySelectedListener mListener;

    /**
     * Handles the original-quality button. If the checkbox is ticked when clicked, Q320 is saved
     * as the default before the listener runs. The checkbox is only made visible for non-album
     * items.
     */
    private View.OnClickListener onHighQualityButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();

            if (mBinding.rememberMyOptionCheckBox.isChecked()) {
                Settings.setDefaultDownloadQuality(Settings.Quality.Q320);
            }

            if (mListener != null) {
                mListener.onHighQualitySelected();
            }
        }
    };

    /**
     * Mirrors the high-quality handler, but saves Q128.
     */
    private View.OnClickListener onLowQualityButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();

            if (mBinding.rememberMyOptionCheckBox.isChecked()) {
                Settings.setDefaultDownloadQuality(Settings.Quality.Q128);
            }

            if (mListener != null) {
                mListener.onLowQualitySelected();
            }
        }
    };

    /**
     * The item decides the layout: an Album gets attachment buttons, and anything else gets the
     * remember checkbox and the default highlight.
     */
    public AskQualityDialog(Context context, AbstractMusicItem item, QualitySelectedListener listener) {
        super(context);
        mListener = listener;
        mItem = item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupDialogLayout();
        setupItems();
    }

    private void setupDialogLayout() {
        // The view is inflated with a null parent, so the window size is forced afterwards to full
        // width and content height.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_ask_quality, null, false);
        setContentView(mBinding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Must run after setupDialogLayout, because every access here goes through mBinding.
     */
    private void setupItems() {
        mBinding.orgQualityDownload.setOnClickListener(onHighQualityButtonClickListener);
        mBinding.lowQualityDownload.setOnClickListener(onLowQualityButtonClickListener);

        if (mItem instanceof Album) {
            Album album = (Album) mItem;
            // A null or empty attachment list leaves the divider and all attachment buttons in
            // their layout default. A non-empty list shows the divider even if no attachment has a
            // recognised type.
            if (album.attachments != null && album.attachments.size() > 0) {
                mBinding.divider.setVisibility(View.VISIBLE);

                // Types are matched case-insensitively, and unknown types are skipped. With two
                // "flac" attachments, the shared flac button ends up bound to the later one,
                // because setOnClickListener replaces the earlier handler. Each "musicVideo" adds
                // its own row instead.
                for (Attachment attachment : album.attachments) {
                    if ("flac".equalsIgnoreCase(attachment.attachmentType)) {
                        setupFlacItem(attachment);
                    } else if ("booklet".equalsIgnoreCase(attachment.attachmentType)) {
                        setupBookletItem(attachment);
                    } else if ("musicVideo".equalsIgnoreCase(attachment.attachmentType)) {
                        addVideoItem(attachment);
                    }
                }
            }
        } else {
            mBinding.rememberMyOptionCheckBox.setVisibility(View.VISIBLE);

            // Only Q320 and Q128 get a highlight; any other saved value leaves both buttons in
            // their normal weight.
            if (Settings.getDefaultDownloadQuality() == Settings.Quality.Q320) {
                mBinding.orgQualityDownload.setTypeface(mBinding.orgQualityDownload.getTypeface(), Typeface.BOLD);
            } else if (Settings.getDefaultDownloadQuality() == Settings.Quality.Q128) {
                mBinding.lowQualityDownload.setTypeface(mBinding.lowQualityDownload.getTypeface(), Typeface.BOLD);
            }
        }
    }

    private void setupFlacItem(Attachment attachment) {
        mBinding.flacDownload.setVisibility(View.VISIBLE);
        setAttachmentDownloadClick(mBinding.flacDownload, attachment);
    }

    private void setupBookletItem(Attachment attachment) {
        mBinding.bookletDownload.setVisibility(View.VISIBLE);
        setAttachmentDownloadClick(mBinding.bookletDownload, attachment);
    }

    /**
     * Inflates with mBinding.content as parent but attachToRoot false, so the layout params come
     * from content and the view is added explicitly. The rows appear in attachment-list order.
     */
    private void addVideoItem(Attachment attachment) {
        FarsiTextView videoItem = (FarsiTextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_ask_quality_video_item, mBinding.content, false);
        videoItem.setText(attachment.name);
        mBinding.content.addView(videoItem);
        setAttachmentDownloadClick(videoItem, attachment);
    }

    /**
     * The attachment is captured per view, so each button reports its own attachment to
     * onAttachmentSelected after dismissing.
     */
    private void setAttachmentDownloadClick(View item, final Attachment attachment) {
        item.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onAttachmentSelected(attachment);
            }
        });
    }
}
