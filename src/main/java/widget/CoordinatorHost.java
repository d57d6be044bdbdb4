package widget;

/**
 * The pull-to-refresh host of a content view; its controller switches the host's nested scrolling,
 * which app.scroll.AppBarHelper turns off when the content is a coordinator layout.
 */
public class CoordinatorHost {
    private final Controller controller = new Controller();

    public Controller getController() {
        return controller;
    }

    public static class Controller {
        private boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
