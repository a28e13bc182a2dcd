package multiplier;

import java.math.BigDecimal;

/**
 * The brew-amount multiplier of the recipe screen: chosen water amount / the recipe's default
 * water amount. Starts at 1.
 */
public class BrewMultiplier {

    private BigDecimal value = BigDecimal.ONE;

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }
}
