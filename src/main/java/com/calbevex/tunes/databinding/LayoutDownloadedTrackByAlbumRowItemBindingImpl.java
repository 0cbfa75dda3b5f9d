/*
 * Shows an Album in its row. setItem or setVariable stores the album, sets dirty bit 0x1 and asks
 * for a rebind. executeBindings then writes the album name and a formatted track count into two
 * text views. mDirtyFlags is shared between the setters and the binding pass and is read or
 * written only under the instance lock. Bit 0x2 marks a full refresh from invalidateAll. The
 * cover, divider and open button are located but never written here.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.zenlemex.data.Album;

public class LayoutDownloadedTrackByAlbumRowItemBindingImpl extends LayoutDownloadedTrackByAlbumRowItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These three views are found by id into slots 3 to 5; the title and count at slots 1 and 2
    // are reached through their binding tags.
    sViewsWithIds.put(R.id.coverImageView, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.openButton, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Every bit is set, so pending work is reported before the constructor's invalidateAll sets the
   * flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public LayoutDownloadedTrackByAlbumRowItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutDownloadedTrackByAlbumRowItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.view.View) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[1]
        , (com.calbevex.tunes.customviews.FarsiTextView) bindings[2]
        );
    // Slot 0 is the ConstraintLayout root, held here only to clear its tag.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleTextView.setTag(null);
    this.trackCountTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 22 is this binding's id for the item variable and matches the id setItem passes to
    // notifyPropertyChanged; other ids return false.
    if (22 == variableId) {
      setItem((com.zenlemex.data.Album) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Album Album) {
    this.mItem = Album;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags together under the lock means a setItem during the pass
      // sets a new bit instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenlemex.data.Album Album = mItem;
    java.lang.String javaLangStringFormatTrackCountTextViewResourcesGetStringR1TitleTracksDownloadedJavaLangStringFormatLongAlbumTrackCount = null;
    java.lang.String albumName = null;
    java.lang.String java_lang_StringTrackCountTextViewAndroidStringTitleTracksDownloaded = null;
    int AlbumTrackCount = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null album leaves the name null and the count 0, so the title is cleared and the count
        // text is formatted with 0.
        if (Album != null) {
          // read album.name
          albumName = Album.name;
          // read album.getTrackCount()
          AlbumTrackCount = Album.getTrackCount();
        }


        // read @string/title_tracks_downloaded
        java_lang_StringTrackCountTextViewAndroidStringTitleTracksDownloaded = trackCountTextView.getResources().getString(R.string.title_tracks_downloaded);


        // read String.format(@string/title_tracks_downloaded, AlbumTrackCount)
        javaLangStringFormatTrackCountTextViewResourcesGetStringR1TitleTracksDownloadedJavaLangStringFormatLongAlbumTrackCount = java.lang.String.format(java_lang_StringTrackCountTextViewAndroidStringTitleTracksDownloaded, AlbumTrackCount);
    }
    // Example: an album whose getTrackCount() returns 12 shows its name in titleTextView and
    // title_tracks_downloaded formatted with 12 in trackCountTextView. Because the count is an
    // int, the string's placeholder must accept an integer, such as %d.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, albumName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackCountTextView, javaLangStringFormatTrackCountTextViewResourcesGetStringR1TitleTracksDownloadedJavaLangStringFormatLongAlbumTrackCount);
    }
  }
}
