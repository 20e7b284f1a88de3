/*
 * Cancel only hides the CardioFilterDialog; accept is not called, so no edited copy of the filter
 * is stored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CardioFilterCancelListener implements ActionListener
{
    private CardioFilterDialog owner;

    CardioFilterCancelListener(CardioFilterDialog owner)
    {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt)
    {
        owner.setVisible(false);
    }
}
