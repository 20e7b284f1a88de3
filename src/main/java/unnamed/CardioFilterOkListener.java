/*
 * OK calls accept on the CardioFilterDialog, which stores an edited copy of the filter and hides
 * the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CardioFilterOkListener implements ActionListener
{
    private CardioFilterDialog owner;

    CardioFilterOkListener(CardioFilterDialog owner)
    {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt)
    {
        owner.accept();
    }
}
