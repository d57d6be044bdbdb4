package dialogs;

public class ToggleMenuItem extends MenuItem {
    public boolean checked = false;
    public ToggleListener listener2;
    public interface ToggleListener {
        void onClick();
    }
    public ToggleMenuItem(int itemId, String subtitle, ToggleListener listener2) {
        this.itemId = itemId;
        this.subtitle = subtitle;
        this.listener2 = listener2;
    }
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
