/*
 * Binds a feed card that has an expandable comment section, an included counters layout and a
 * comment input. Each variable and each of seven observed LiveData slots owns a dirty bit, which
 * setVariable and onFieldChange set. executeBindings takes the bits, derives the state to show and
 * updates only the views whose bits changed, then runs the included counters binding. Which
 * LiveData objects are observed depends on the current Feed and on whether the card is expanded.
 * Clicks and the input's editor action return through the two callback methods, which hand the
 * current feed to the ViewObjectBinder or LongCharSequenceCallback variables.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.biometric.CountdownBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.Date;
import java.util.List;

import actions.LongCharSequenceCallback;
import actions.ViewObjectBinder;
import app.adapter.ItemBinding;
import androidx.appcompat.content.res.AppCompatResources;
import go.ClickHandler;
import callback.TextChangeHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.utils.HighlightTextWatcher;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class FeedDetailBinding extends FeedCardBinding implements ClickHandler.Listener, TextChangeHandler.TextCallback {
   public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
   public static final SparseIntArray VIEW_IDS;
   public final AppCompatEditText commentInput;
   /**
    * Bits 1 to 64 belong to LiveData slots 0 to 6: tags, CurrentUser.isLoggedIn, latest comments,
    * counters, title, text and liked. Then come 128 feed, 256 expanded, 512 pendingFeed, 1024
    * feedState, 2048 comments, 4096 refreshAction and 8192 (0x2000) for a full rebind.
    * executeBindings ORs higher derived bits only into its local copy.
    */
   public long dirtyFlags;
   public final TextView titleText;
   public final View.OnClickListener likeClickListener;
   public final View.OnClickListener moreClickListener;
   public final View.OnClickListener pendingClickListener;
   public final se.velrivik.pitch.utils.EditorActionHandler inputChangeListener;
   public final View.OnClickListener cardClickListener;

   static {
      // The layout has sixteen bound views. The view at index 1 includes the counters layout,
      // whose binding takes index 13.
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(16);
      INCLUDED_LAYOUTS = layouts;
      layouts.setIncludes(1, new String[]{"include_counters_container"}, new int[]{13}, new int[]{R.layout.include_counters_container});
      // Views 14 and 15 carry no binding tag, so they are located by these resource ids.
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.divider, 14);
      VIEW_IDS.put(R.id.action_buttons_container, 15);
   }

   public FeedDetailBinding(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 16, INCLUDED_LAYOUTS, VIEW_IDS));
   }

   private FeedDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Seven local field slots match LiveData slots 0 to 6. Each view is passed up by its index
      // in bindings.
      super(component, root, 7, (LinearLayout)bindings[15], (MaterialButton)bindings[7], (RecyclerView)bindings[11], (MaterialCardView)bindings[2], (CountersBinding)bindings[13], (View)bindings[14], (View)bindings[8], (MaterialButton)bindings[6], (AppCompatTextView)bindings[4], (MaterialCardView)bindings[0], (CountdownTextView)bindings[5], (TextView)bindings[3], (MaterialButton)bindings[10]);
      this.dirtyFlags = -1L;
      this.followButton.setTag((Object)null);
      this.commentList.setTag((Object)null);
      this.cardView.setTag((Object)null);
      // Sets this binding as the container of the counters binding, so that binding's rebind
      // requests go through this one.
      ViewDataBinding included = this.includedBinding;
      if(included != null) {
         setContainedBinding(included);
      }

      this.divider.setTag((Object)null);
      this.actionButton.setTag((Object)null);
      ConstraintLayout container = (ConstraintLayout)bindings[1];
      container.setTag((Object)null);
      AppCompatEditText input = (AppCompatEditText)bindings[12];
      this.commentInput = input;
      input.setTag((Object)null);
      TextView title = (TextView)bindings[9];
      this.titleText = title;
      title.setTag((Object)null);
      this.titleView.setTag((Object)null);
      this.secondaryCard.setTag((Object)null);
      this.countdownView.setTag((Object)null);
      this.statusView.setTag((Object)null);
      this.moreButton.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Callback ids for _internalCallbackOnClick are 1 for the card, 2 for the action button, 3
      // for the follow button and 4 for the more button. Id 5 is the input's editor action.
      this.likeClickListener = new ClickHandler(this, 2);
      this.moreClickListener = new ClickHandler(this, 3);
      this.pendingClickListener = new ClickHandler(this, 4);
      this.inputChangeListener = new TextChangeHandler(this, 5);
      this.cardClickListener = new ClickHandler(this, 1);
      this.invalidateAll();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.includedBinding.setLifecycleOwner(owner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if(66 == variableId) {
         this.feed = (Feed)variable;
         synchronized(this) {
            this.dirtyFlags |= 128L;
         }

         this.notifyPropertyChanged(66);
         this.requestRebind();
         handled = true;
      } else if(26 == variableId) {
         this.expanded = (Boolean)variable;
         synchronized(this) {
            this.dirtyFlags |= 256L;
         }

         this.notifyPropertyChanged(26);
         this.requestRebind();
         handled = true;
      } else if(11 == variableId) {
         LiveData tagsData = (LiveData)variable;
         this.updateLiveDataRegistration(0, tagsData);
         this.tags = tagsData;
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(11);
         this.requestRebind();
         handled = true;
      } else if(95 == variableId) {
         this.pendingFeed = (ViewObjectBinder)variable;
         synchronized(this) {
            this.dirtyFlags |= 512L;
         }

         this.notifyPropertyChanged(95);
         this.requestRebind();
         handled = true;
      } else if(123 == variableId) {
         this.feedState = (ViewObjectBinder)variable;
         synchronized(this) {
            this.dirtyFlags |= 1024L;
         }

         this.notifyPropertyChanged(123);
         this.requestRebind();
         handled = true;
      } else if(25 == variableId) {
         this.comments = (ItemBinding)variable;
         synchronized(this) {
            this.dirtyFlags |= 2048L;
         }

         this.notifyPropertyChanged(25);
         this.requestRebind();
         handled = true;
      } else if(139 == variableId) {
         this.refreshAction = (LongCharSequenceCallback)variable;
         synchronized(this) {
            this.dirtyFlags |= 4096L;
         }

         this.notifyPropertyChanged(139);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void _internalCallbackOnClick(int callbackId, View view) {
      if(callbackId != 1) {
         if(callbackId != 2) {
            if(callbackId != 3) {
               if(callbackId == 4) {
                  Feed feed = this.feed;
                  ViewObjectBinder<Feed> handler = this.pendingFeed;
                  boolean hasHandler;
                  if(handler != null) {
                     hasHandler = true;
                  } else {
                     hasHandler = false;
                  }

                  if(hasHandler) {
                     handler.bind(view, feed);
                  }
               }
            } else {
               Feed feed = this.feed;
               ViewObjectBinder<Feed> handler = this.pendingFeed;
               boolean hasHandler;
               if(handler != null) {
                  hasHandler = true;
               } else {
                  hasHandler = false;
               }

               if(hasHandler) {
                  handler.bind(view, feed);
               }
            }
         } else {
            Feed feed = this.feed;
            ViewObjectBinder<Feed> handler = this.feedState;
            boolean hasHandler;
            if(handler != null) {
               hasHandler = true;
            } else {
               hasHandler = false;
            }

            if(hasHandler) {
               handler.bind(view, feed);
            }
         }
      } else {
         Feed feed = this.feed;
         ViewObjectBinder<Feed> handler = this.pendingFeed;
         boolean hasHandler;
         if(handler != null) {
            hasHandler = true;
         } else {
            hasHandler = false;
         }

         if(hasHandler) {
            handler.bind(view, feed);
         }
      }

   }

   @Override
   public final void _internalCallbackOnEditorAction(int callbackId, CharSequence text) {
      Feed feed = this.feed;
      LongCharSequenceCallback action = this.refreshAction;
      boolean hasAction;
      if(action != null) {
         hasAction = true;
      } else {
         hasAction = false;
      }

      if(hasAction) {
         boolean hasFeed;
         if(feed == null) {
            hasFeed = false;
         } else {
            hasFeed = true;
         }

         if(hasFeed) {
            long feedId = feed.getId();
            action.accept(feedId, text);
         }
      }

   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Feed feed = this.feed;
      boolean expanded = this.expanded;
      LiveData<List<String>> tags = this.tags;
      ItemBinding<Comment> comments = this.comments;
      LiveData latestComments;
      List latestCommentsValue;
      Drawable commentIcon;
      String titleValue;
      String textValue;
      Drawable likeIcon;
      Date insertedAt;
      // Mask 0x20f4 covers a full rebind, feed, liked, text, title and latest comments, which are
      // all the values read from the Feed object.
      if((flags & 0x20f4L) != 0L) {
         if((flags & 0x2084L) != 0L) {
            if(feed != null) {
               latestComments = feed.getLatestComments();
            } else {
               latestComments = null;
            }

            // Re-registers slot 2 on the current feed's list, so that replacing the Feed moves the
            // observer to the new list. A null feed registers null.
            this.updateLiveDataRegistration(2, latestComments);
            if(latestComments != null) {
               latestCommentsValue = (List)latestComments.getValue();
            } else {
               latestCommentsValue = null;
            }
         } else {
            latestComments = null;
            latestCommentsValue = null;
         }

         long commentFlags = flags & 0x2080L;
         if(commentFlags != 0L) {
            boolean commented;
            if(feed != null) {
               insertedAt = feed.getInsertedAt();
               commented = feed.getCommented();
            } else {
               insertedAt = null;
               commented = false;
            }

            if(commentFlags != 0L) {
               // The derived bits are 0x20000 for commented and 0x10000 for not commented. A null
               // feed counts as not commented and gets the outline drawable.
               flags |= commented ? 131072L : 65536L;
            }

            commentIcon = commented ? AppCompatResources.getDrawable(this.followButton.getContext(), R.drawable.ic_comment) : AppCompatResources.getDrawable(this.followButton.getContext(), R.drawable.ic_comment_outline);
         } else {
            commentIcon = null;
            insertedAt = null;
         }

         if((flags & 0x2090L) != 0L) {
            LiveData title;
            if(feed != null) {
               title = feed.getTitle();
            } else {
               title = null;
            }

            this.updateLiveDataRegistration(4, title);
            if(title != null) {
               titleValue = (String)title.getValue();
            } else {
               titleValue = null;
            }
         } else {
            titleValue = null;
         }

         if((flags & 0x20a0L) != 0L) {
            LiveData text;
            if(feed != null) {
               text = feed.getText();
            } else {
               text = null;
            }

            this.updateLiveDataRegistration(5, text);
            if(text != null) {
               textValue = (String)text.getValue();
            } else {
               textValue = null;
            }
         } else {
            textValue = null;
         }

         long likedFlags = flags & 0x20c0L;
         if(likedFlags != 0L) {
            LiveData liked;
            if(feed != null) {
               liked = feed.getLiked();
            } else {
               liked = null;
            }

            this.updateLiveDataRegistration(6, liked);
            // safeUnbox turns a null liked value into false, so the outline heart is chosen until
            // the LiveData holds true.
            boolean isLiked = ViewDataBinding.safeUnbox(liked != null ? (Boolean)liked.getValue() : null);
            if(likedFlags != 0L) {
               flags |= isLiked ? 2097152L : 1048576L;
            }

            Context context;
            int iconRes;
            if(isLiked) {
               context = this.actionButton.getContext();
               iconRes = R.drawable.ic_heart;
            } else {
               context = this.actionButton.getContext();
               iconRes = R.drawable.ic_heart_outline;
            }

            likeIcon = AppCompatResources.getDrawable(context, iconRes);
         } else {
            likeIcon = null;
         }
      } else {
         likeIcon = null;
         latestComments = null;
         latestCommentsValue = null;
         commentIcon = null;
         titleValue = null;
         textValue = null;
         insertedAt = null;
      }

      boolean collapsed;
      // Mask 0x2186 covers a full rebind, expanded, feed, latest comments and login. Inside it,
      // expanded sets 0x80000 and not expanded sets 0x40000, while 0x4000 marks expanded and
      // 0x8000 marks collapsed.
      if((flags & 0x2186L) != 0L) {
         if((flags & 0x2102L) != 0L) {
            if(expanded) {
               flags |= 0x80000L;
            } else {
               flags |= 0x40000L;
            }
         }

         long collapsedFlags = flags & 0x2184L;
         if(collapsedFlags != 0L) {
            collapsed = !expanded;
            if(collapsedFlags != 0L) {
               if(collapsed) {
                  flags |= 0x8000L;
               } else {
                  flags |= 0x4000L;
               }
            }
         } else {
            collapsed = false;
         }
      } else {
         collapsed = false;
      }

      // The tag list is only read when tags changed or on a full rebind. A null LiveData hands a
      // null list to the watcher.
      List<String> tagsValue = (flags & 0x2001L) != 0L && tags != null ? tags.getValue() : null;
      boolean empty;
      // While expanded, the latest comments are read again, because the first block skips them
      // when only expanded changed. Example: flags of 0x100 with expanded true leaves the earlier
      // list null and sets 0x4000, so the list is fetched here. An empty list gives empty true,
      // and a null list gives false.
      if((flags & 0x4000L) != 0L) {
         if(feed != null) {
            latestComments = feed.getLatestComments();
         }

         this.updateLiveDataRegistration(2, latestComments);
         if(latestComments != null) {
            latestCommentsValue = (List)latestComments.getValue();
         }

         if(latestCommentsValue != null) {
            empty = latestCommentsValue.isEmpty();
         } else {
            empty = false;
         }
      } else {
         empty = false;
      }

      boolean loggedIn;
      // The login LiveData is only observed while the card is expanded; otherwise loggedIn stays
      // false.
      if((flags & 0x80000L) != 0L) {
         LiveData<Boolean> loggedInData = CurrentUser.isLoggedIn;
         this.updateLiveDataRegistration(1, loggedInData);
         loggedIn = ViewDataBinding.safeUnbox(loggedInData != null ? loggedInData.getValue() : null);
      } else {
         loggedIn = false;
      }

      if((flags & 0x2184L) != 0L) {
         // Hidden while collapsed, whatever the comment list holds
         if(collapsed) {
            empty = true;
         }
      } else {
         empty = false;
      }

      long inputFlags = flags & 0x2102L;
      int inputVisibility;
      // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the input shows only when the card is
      // expanded and the user is logged in. Example: expanded with isLoggedIn true gives 0;
      // collapsed gives 8 whatever the login state.
      if(inputFlags != 0L) {
         if(!expanded) {
            loggedIn = false;
         }

         if(inputFlags != 0L) {
            flags |= loggedIn ? 8388608L : 4194304L;
         }

         if(!loggedIn) {
            inputVisibility = 8;
         } else {
            inputVisibility = 0;
         }
      } else {
         inputVisibility = 0;
      }

      // Listeners and the fixed list and input settings are applied only on a full rebind.
      if((flags & 0x2000L) != 0L) {
         this.followButton.setOnClickListener(this.moreClickListener);
         this.commentList.setHasFixedSize(false);
         this.cardView.setOnClickListener(this.cardClickListener);
         this.actionButton.setOnClickListener(this.likeClickListener);
         ViewBindingsKt.setClearOnEditorAction(this.commentInput, true);
         ViewBindingsKt.setOnEditorAction(this.commentInput, this.inputChangeListener);
         this.moreButton.setOnClickListener(this.pendingClickListener);
      }

      if((flags & 0x2080L) != 0L) {
         this.followButton.setIcon(commentIcon);
         this.includedBinding.setFeed(feed);
         // The countdown is driven by the feed's insertedAt, which is null when there is no feed.
         CountdownBindings.setCountdown(this.countdownView, insertedAt, null, 0L, false, false, null);
      }

      // The item binding and the items have separate bits, so a new comments variable does not
      // resend the list and a changed list does not reset the item binding.
      if((flags & 0x2800L) != 0L) {
         ViewBindingsKt.bindRecyclerItems(this.commentList, comments);
      }

      if((flags & 0x2084L) != 0L) {
         ViewBindingsKt.updateItems(this.commentList, latestCommentsValue, false, false);
      }

      if((flags & 0x2184L) != 0L) {
         // The divider, title text and more button share one flag: setGone receives true when the
         // card is collapsed, or when it is expanded with an empty latest comments list.
         ViewBindingsKt.setGone(this.divider, empty);
         ViewBindingsKt.setGone(this.titleText, empty);
         ViewBindingsKt.setGone(this.moreButton, empty);
      }

      if((flags & 0x20c0L) != 0L) {
         this.actionButton.setIcon(likeIcon);
      }

      if((flags & 0x2102L) != 0L) {
         this.commentInput.setVisibility(inputVisibility);
      }

      if((flags & 0x2001L) != 0L) {
         // Swap the previous words watcher for one built from the current tags
         AppCompatEditText input = this.commentInput;
         Object tag = input.getTag(R.id.tag_words_watcher);
         TextWatcher watcher;
         if(tag instanceof TextWatcher) {
            watcher = (TextWatcher)tag;
         } else {
            watcher = null;
         }

         if(watcher != null) {
            input.removeTextChangedListener(watcher);
         }

         // Builds the watcher from the current tag list, and calls afterTextChanged at once so it
         // also applies to text already in the input.
         HighlightTextWatcher wordsWatcher = new HighlightTextWatcher(input, null, null, tagsValue);
         input.addTextChangedListener(wordsWatcher);
         input.setTag(R.id.tag_words_watcher, wordsWatcher);
         wordsWatcher.afterTextChanged(input.getText());
      }

      if((flags & 0x20a0L) != 0L) {
         ViewBindingsKt.setTextWithReadMore(this.titleView, textValue, 160, null, false);
      }

      if((flags & 0x2090L) != 0L) {
         TextViewBindingAdapter.setText(this.statusView, titleValue);
      }

      // Runs the counters binding's pending updates as part of this pass.
      executeBindingsOn(this.includedBinding);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      if(this.includedBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // The full-rebind bit 0x2000 is part of every mask in executeBindings, and the included
         // binding is invalidated as well.
         this.dirtyFlags = 8192L;
      }

      this.includedBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean handled = true;
      boolean result;
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            if(localFieldId != 2) {
               if(localFieldId != 3) {
                  if(localFieldId != 4) {
                     if(localFieldId != 5) {
                        if(localFieldId != 6) {
                           result = false;
                        } else {
                           androidx.lifecycle.MutableLiveData liked = (androidx.lifecycle.MutableLiveData)object;
                           if(fieldId == 0) {
                              synchronized(this) {
                                 this.dirtyFlags |= 64L;
                              }
                           } else {
                              handled = false;
                           }

                           result = handled;
                        }
                     } else {
                        androidx.lifecycle.MutableLiveData text = (androidx.lifecycle.MutableLiveData)object;
                        if(fieldId == 0) {
                           synchronized(this) {
                              this.dirtyFlags |= 32L;
                           }
                        } else {
                           handled = false;
                        }

                        result = handled;
                     }
                  } else {
                     androidx.lifecycle.MutableLiveData title = (androidx.lifecycle.MutableLiveData)object;
                     if(fieldId == 0) {
                        synchronized(this) {
                           this.dirtyFlags |= 16L;
                        }
                     } else {
                        handled = false;
                     }

                     result = handled;
                  }
               } else {
                  CountersBinding counters = (CountersBinding)object;
                  if(fieldId == 0) {
                     synchronized(this) {
                        this.dirtyFlags |= 8L;
                     }
                  } else {
                     handled = false;
                  }

                  result = handled;
               }
            } else {
               androidx.lifecycle.MutableLiveData latestComments = (androidx.lifecycle.MutableLiveData)object;
               if(fieldId == 0) {
                  synchronized(this) {
                     this.dirtyFlags |= 4L;
                  }
               } else {
                  handled = false;
               }

               result = handled;
            }
         } else {
            LiveData loggedIn = (LiveData)object;
            if(fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 2L;
               }
            } else {
               handled = false;
            }

            result = handled;
         }
      } else {
         LiveData tagsData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }
         } else {
            handled = false;
         }

         result = handled;
      }

      return result;
   }
}
