package a3;

/**
 * One preset of the brew amount list: its multiple of the default amount, the amount itself, and
 * whether it is the one currently picked.
 */
public class RatioItem {

    private final int index;
    private final double amount;
    private boolean selected;

    public RatioItem(int index, double amount) {
        this.index = index;
        this.amount = amount;
    }

    public int getIndex() {
        return index;
    }

    public double getAmount() {
        return amount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
