/*
 * Reacts to a country selection only while frame.routeLoaded is set, changing the address field's
 * prompt text and passing the chosen country to the route map.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class AddressHintListener implements ActionListener {
  private AppFrame frame;

  AddressHintListener(AppFrame ca) {
    Objects.requireNonNull(ca);
    frame = ca;
  }

  @Override
  public final void actionPerformed(ActionEvent ae) {
    if (frame.routeLoaded) {
      String country = (String) frame.countryCombo.getSelectedItem();
      // startsWith matches any entry that begins with "United States", and every other country
      // gets the city prompt.
      if (country.startsWith("United States")) frame.addressField.setText("Enter Address or Zip");
      else frame.addressField.setText("Enter City or Postal Code");
      frame.routeMap.countryName = country;
    }
  }
}
