/*
 * Maps layout resource ids and view tags to generated binding classes for the data binding
 * runtime. getDataBinder switches on a layout id and calls the matching binding class's static
 * bind with the view and component. getLayoutId turns a view tag string into the same layout ids,
 * and convertBrIdToString turns a numeric binding-variable id into its name from a fixed table.
 * Both switches list the same fourteen layouts, so getLayoutId's result can be passed straight to
 * getDataBinder.
 */
package android.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;

  public DataBinderMapper() {
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Each case hands the already inflated view to its binding class. Any id not listed here,
    // including the 0 that getLayoutId returns for an unknown tag, falls through to null.
    switch(layoutId) {
      case com.calbevex.tunes.R.layout.activity_album:
        return com.calbevex.tunes.databinding.ActivityAlbumBinding.bind(view, bindingComponent);
      case com.calbevex.tunes.R.layout.activity_artist:
        return com.calbevex.tunes.databinding.ActivityArtistBinding.bind(view, bindingComponent);
      case com.calbevex.tunes.R.layout.activity_full_list:
        return com.calbevex.tunes.databinding.ActivityFullListBinding.bind(view, bindingComponent);
      case com.calbevex.tunes.R.layout.activity_more_photos:
        return com.calbevex.tunes.databinding.ActivityMorePhotosBinding.bind(view, bindingComponent);
      case com.calbevex.tunes.R.layout.activity_vitrin:
        return com.calbevex.tunes.databinding.ActivityVitrinBinding.bind(view, bindingComponent);
      case com.calbevex.tunes.R.layout.album_downloaded_item:
        return com.calbevex.tunes.databinding.AlbumDownloadedItemBinding.bind(view, bindingComponent);
      case com.calbevex.tunes.R.layout.artist_item:
        return com.calbevex.tunes.databinding.ArtistItemBinding.bind(view, bindingComponent);
      case com.calbevex.tunes.R.layout.carousel_with_header_view:
        return com.calbevex.tunes.databinding.CarouselWithHeaderViewBinding.bind(view, bindingComponent);
      case com.calbevex.tunes.R.layout.genre_carousel_view:
        return com.calbevex.tunes.databinding.GenreCarouselViewBinding.bind(view, bindingComponent);
      case com.calbevex.tunes.R.layout.genre_item:
        return com.calbevex.tunes.databinding.GenreItemBinding.bind(view, bindingComponent);
      case com.calbevex.tunes.R.layout.non_abstract_more_page:
        return com.calbevex.tunes.databinding.NonAbstractMorePageBinding.bind(view, bindingComponent);
      case com.calbevex.tunes.R.layout.suggestion_carousel:
        return com.calbevex.tunes.databinding.SuggestionCarouselBinding.bind(view, bindingComponent);
      case com.calbevex.tunes.R.layout.track_album_item:
        return com.calbevex.tunes.databinding.TrackAlbumItemBinding.bind(view, bindingComponent);
      case com.calbevex.tunes.R.layout.track_item:
        return com.calbevex.tunes.databinding.TrackItemBinding.bind(view, bindingComponent);
    }
    return null;
  }

  /**
   * The multi-root overload has no layouts to handle, so it returns null for every id.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }

  int getLayoutId(String tag) {
    // A null tag is treated like an unknown one and yields 0, the value callers see for "no
    // layout".
    if (tag == null) {
      return 0;
    }
    // Switching on the tag's hashCode narrows the search to at most one candidate string. The
    // equals check in each case is still needed because different strings can share a hash; a
    // mismatch breaks out and returns 0.
    final int code = tag.hashCode();
    switch(code) {
      case -2015413053: {
        // Tags carry a layout path and a "_0" suffix, so "layout/track_item_0" maps to the
        // track_item layout, while "layout/track_item_1" passes no equals check and ends at 0.
        if(tag.equals("layout/activity_artist_0")) {
          return com.calbevex.tunes.R.layout.activity_artist;
        }
        break;
      }
      case -1924660475: {
        if(tag.equals("layout/genre_item_0")) {
          return com.calbevex.tunes.R.layout.genre_item;
        }
        break;
      }
      case -1499986571: {
        if(tag.equals("layout/activity_album_0")) {
          return com.calbevex.tunes.R.layout.activity_album;
        }
        break;
      }
      case -1086488300: {
        if(tag.equals("layout/activity_full_list_0")) {
          return com.calbevex.tunes.R.layout.activity_full_list;
        }
        break;
      }
      case -665211059: {
        if(tag.equals("layout/track_album_item_0")) {
          return com.calbevex.tunes.R.layout.track_album_item;
        }
        break;
      }
      case -663467459: {
        if(tag.equals("layout/track_item_0")) {
          return com.calbevex.tunes.R.layout.track_item;
        }
        break;
      }
      case 229101671: {
        if(tag.equals("layout/album_downloaded_item_0")) {
          return com.calbevex.tunes.R.layout.album_downloaded_item;
        }
        break;
      }
      case 447006596: {
        if(tag.equals("layout/non_abstract_more_page_0")) {
          return com.calbevex.tunes.R.layout.non_abstract_more_page;
        }
        break;
      }
      case 834275090: {
        if(tag.equals("layout/activity_vitrin_0")) {
          return com.calbevex.tunes.R.layout.activity_vitrin;
        }
        break;
      }
      case 1303768023: {
        if(tag.equals("layout/artist_item_0")) {
          return com.calbevex.tunes.R.layout.artist_item;
        }
        break;
      }
      case 1351392500: {
        if(tag.equals("layout/genre_carousel_view_0")) {
          return com.calbevex.tunes.R.layout.genre_carousel_view;
        }
        break;
      }
      case 1887065329: {
        if(tag.equals("layout/activity_more_photos_0")) {
          return com.calbevex.tunes.R.layout.activity_more_photos;
        }
        break;
      }
      case 1955622697: {
        if(tag.equals("layout/carousel_with_header_view_0")) {
          return com.calbevex.tunes.R.layout.carousel_with_header_view;
        }
        break;
      }
      case 2110101767: {
        if(tag.equals("layout/suggestion_carousel_0")) {
          return com.calbevex.tunes.R.layout.suggestion_carousel;
        }
        break;
      }
    }
    return 0;
  }

  String convertBrIdToString(int id) {
    // Ids outside the table return null instead of throwing: id 1 gives "data", while -1 or 3
    // gives null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  private static class InnerBrLookup {
    /**
     * The array index is the id, so 0 is "_all", 1 is "data" and 2 is "service"; reordering
     * entries changes every lookup.
     */
    static String[] sKeys = new String[]{
        "_all"
        ,"data"
        ,"service"};
  }
}
