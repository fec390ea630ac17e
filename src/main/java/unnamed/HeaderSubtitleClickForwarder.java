/*
 * Forwards a click from a HeaderSubtitleView to the view's current listener. The listener is read
 * at invoke time, not captured, so a listener set or replaced later is still reached. Kind 0 calls
 * onClick, and any other kind calls onSubscribeClick through PostHeaderView.Listener. Both kinds
 * return Unit and do nothing when no listener is set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.feature_post.view.HeaderSubtitleView;
import ru.galnelio.feature_post.view.PostHeaderView;

public final class HeaderSubtitleClickForwarder implements Function0 {
  public final int kind;

  public final HeaderSubtitleView view;

  public HeaderSubtitleClickForwarder(HeaderSubtitleView view, int kind) {
    this.kind = kind;
    this.view = view;
  }

  @Override
  public final Object invoke() {
    Object result;
    switch (this.kind) {
      case 0: {
        HeaderSubtitleView.Listener listener = this.view.getListener();
        if (listener != null) {
          listener.onClick();
        }
        result = Unit.INSTANCE;
        break;
      }
      default: {
        HeaderSubtitleView.Listener listener = this.view.getListener();
        if (listener != null) {
          // If the listener is not a PostHeaderView.Listener, this cast throws ClassCastException.
          PostHeaderView.Listener headerListener = (PostHeaderView.Listener) listener;
          headerListener.onSubscribeClick();
        }
        result = Unit.INSTANCE;
      }
    }
    return result;
  }
}
