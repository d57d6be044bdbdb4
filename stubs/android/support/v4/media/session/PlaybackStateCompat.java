// Stand-in for androidx.media's PlaybackStateCompat (Google's repository only): state, position, speed, action
// flags and custom actions, and their builders.
package android.support.v4.media.session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaybackStateCompat {
    /** A button the session offers beside the standard actions. */
    public static final class CustomAction {
        private final String action;
        private final CharSequence name;
        private final int icon;

        private CustomAction(String action, CharSequence name, int icon) {
            this.action = action;
            this.name = name;
            this.icon = icon;
        }

        public String getAction() {
            return action;
        }

        public CharSequence getName() {
            return name;
        }

        public int getIcon() {
            return icon;
        }

        public static final class Builder {
            private final String action;
            private final CharSequence name;
            private final int icon;

            public Builder(String action, CharSequence name, int icon) {
                this.action = action;
                this.name = name;
                this.icon = icon;
            }

            public CustomAction build() {
                return new CustomAction(action, name, icon);
            }
        }
    }

    public static final class Builder {
        private int state;
        private long position;
        private float speed;
        private long actions;
        private final List<CustomAction> customActions = new ArrayList<>();

        public Builder setState(int state, long position, float speed) {
            this.state = state;
            this.position = position;
            this.speed = speed;
            return this;
        }

        public Builder setActions(long actions) {
            this.actions = actions;
            return this;
        }

        public Builder addCustomAction(CustomAction action) {
            customActions.add(action);
            return this;
        }

        public PlaybackStateCompat build() {
            return new PlaybackStateCompat(this);
        }
    }

    private final int state;
    private final long position;
    private final float speed;
    private final long actions;
    private final List<CustomAction> customActions;

    private PlaybackStateCompat(Builder builder) {
        state = builder.state;
        position = builder.position;
        speed = builder.speed;
        actions = builder.actions;
        customActions = Collections.unmodifiableList(new ArrayList<>(builder.customActions));
    }

    public int getState() {
        return state;
    }

    public long getPosition() {
        return position;
    }

    public float getPlaybackSpeed() {
        return speed;
    }

    public long getActions() {
        return actions;
    }

    public List<CustomAction> getCustomActions() {
        return customActions;
    }
}
