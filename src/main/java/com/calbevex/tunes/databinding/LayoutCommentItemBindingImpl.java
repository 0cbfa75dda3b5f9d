/*
 * Binds a Comment to its row. setComment or setVariable stores the value, sets dirty bit 0x1 and
 * requests a rebind. The data binding framework then runs executeBindings, which copies the author
 * name, message and date into the text views and sets the picture's right margin. mDirtyFlags is
 * shared by the setters and the binding pass and is touched only under the instance lock. Bit 0x2
 * comes from invalidateAll and, like 0x1, makes all four views refresh.
 */
package com.calbevex.tunes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;
import com.zenlemex.data.Comment;

public class LayoutCommentItemBindingImpl extends LayoutCommentItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only replayButton is found by id, into slot 5; slots 1 to 4 carry bound expressions and are
    // reached through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.replayButton, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows the value to 0x2.
   */
  private long mDirtyFlags = -1L;

  public LayoutCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutCommentItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.Button) bindings[5]
        );
    // Clears the tags the layout used to mark bound views, which leaves getTag on those views free
    // for other code.
    this.dateTextView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.messageTextView.setTag(null);
    this.nameTextView.setTag(null);
    this.pictureImageView.setTag(null);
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
    // 2 is this binding's id for the comment variable, the same id that setComment passes to
    // notifyPropertyChanged; any other id returns false.
    if (2 == variableId) {
      setComment((Comment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setComment(@Nullable Comment Comment) {
    this.mComment = Comment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
      // Reading and zeroing the flags together under the lock means a setComment that arrives
      // during the pass sets a fresh bit instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenlemex.data.Comment Comment = mComment;
    java.lang.String commentAuthorName = null;
    java.lang.String commentMessage = null;
    java.lang.String commentDate = null;
    float pictureImageViewRightMargin = 0f;
    long commentCheckReply = 0;
    boolean isRow = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null comment the texts stay null and parentId reads as 0, so the row is cleared
        // and laid out as a top-level comment.
        if (Comment != null) {
          // read comment.authorName
          commentAuthorName = Comment.authorName;
          // read comment.message
          commentMessage = Comment.message;
          // read comment.date
          commentDate = Comment.date;
          // read comment.parentId
          commentCheckReply = Comment.parentId;
        }


        // a reply has a parent comment
        isRow = (((commentCheckReply) > (0)) ? (true) : (false));
      // Example: parentId 42 makes isRow true, and the right margin becomes the comment_row_margin
      // dimension; parentId 0 or a negative value uses the dimension named one instead.
      if((dirtyFlags & 0x3L) != 0) {
        if(isRow) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read comment.parentId > 0 ? @dimen/comment_row_margin : @dimen/one
        pictureImageViewRightMargin = (isRow) ? (pictureImageView.getResources().getDimension(R.dimen.comment_row_margin)) : (pictureImageView.getResources().getDimension(R.dimen.one));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, commentDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, commentMessage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, commentAuthorName);
      com.calbevex.tunes.utils.BindingAdapters.setRightMargin(this.pictureImageView, pictureImageViewRightMargin);
    }
  }
}
