/*
 * Turns the new-profile form into the first-run dialog. jbInit runs after the super constructor
 * has built the inherited fields, combos, OK button and button panel. It then rewrites the
 * description and border title, hangs focus and action listeners on those components and adds
 * Clear, Defaults and Cancel to the button panel. Each listener gets this dialog to call back
 * into. OK ends in the inherited submit through createProfile. The two static focus methods and
 * the two instance focus methods all reduce to the inherited selectText and deselectText.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.border.TitledBorder;

/**
 * The first-run "Create Basic Profile" dialog, shown when the account has no profile yet: NewProfileDialog's
 * form without the username and password row, which writes the new profile record the way NewProfileDialog
 * does, with Clear, Defaults and Cancel beside OK. It never closes without a profile: Cancel and the close
 * box end the program.
 */
final public class CreateProfileDialog extends NewProfileDialog 
{
   private JButton clearButton = new JButton();
   private JButton defaultsButton = new JButton();
   private JButton cancelButton = new JButton();


   //=====================================================================================================================
   // Constructor
   //=====================================================================================================================
   public CreateProfileDialog(MainFrame2 app, String title, DataManager session)
   {
      super(app, title, session, true);

      jbInit();
   }


   //=====================================================================================================================
   // Event handlers
   //=====================================================================================================================

   // keeps each day list in step with its month and year
   final void validateForm()
   {
      // The chosen day is saved before updateBirthDays runs, so that it can be put back once the
      // list has been refilled.
      int day = birthDay.getSelectedIndex();
      updateBirthDays();
      // Clamps the old index into the new list: index 30 (day 31) on a list cut to 28 items
      // becomes 27, and no selection (-1) becomes 0.
      birthDay.setSelectedIndex(Math.max(0, Math.min(day, birthDay.getItemCount() - 1)));
      // The same save, refill and clamp for the start date's day list.
      day = startDay.getSelectedIndex();
      updateStartDays();
      startDay.setSelectedIndex(Math.max(0, Math.min(day, startDay.getItemCount() - 1)));
   }

   final void clearForm()
   {
      // Only the four text fields are emptied; the gender, height and date combos keep their
      // selections. Focus then goes back to the first name field.
      firstNameField.setText("");
      middleInitialField.setText("");
      lastNameField.setText("");
      heightCmField.setText("");
      firstNameField.requestFocusInWindow();
   }

   final void loadDefaults()
   {
      // The default name and height texts are whatever a newly made NutritionProfile holds, so
      // they change along with that class.
      NutritionProfile defaultProfile = new NutritionProfile();
      firstNameField.setText(defaultProfile.firstName);
      middleInitialField.setText(defaultProfile.middleInitial);
      lastNameField.setText(defaultProfile.lastName);
      heightCmField.setText(defaultProfile.heightCm);
      // The combos get fixed indices: gender 0, feet 1, inches 0. The dates come from
      // setDefaultDates.
      genderCombo.setSelectedIndex(0);
      heightFeet.setSelectedIndex(1);
      heightInches.setSelectedIndex(0);
      setDefaultDates();
   }

   // without a profile the program cannot go on; nothing is loaded yet, so nothing is saved
   final void cancel()
   {
      app.exitApplication(false);
   }

   final void createProfile()
   {
      submit();
   }


   //-----------------------------------------------------------------------------------------------------------------
   // Private methods
   //-----------------------------------------------------------------------------------------------------------------
   private void jbInit()
   {
      // The close box must not hide the dialog by itself; the listener added next turns it into
      // cancel.
      setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      this.addWindowListener(new CreateProfileCloseListener(this));
      descriptionLabel.setText("<html><body>Welcome! Use this form " +
         "to create your basic profile. " +
         "Your profile includes basic information, goals and preferences used by " +
         "more than 20 tools. To edit this profile again, select <b>Setup</b> " +
         "in the main window.</body></html>");
      ((TitledBorder) profilePanel.getBorder()).setTitle("Create Basic Profile:");
      // Listeners are attached here, after super has built the components, because the fields and
      // combos they watch must already exist.
      firstNameField.addFocusListener(new FocusForwarderOne(this));
      middleInitialField.addFocusListener(new FocusForwarderTwo(this));
      lastNameField.addFocusListener(new FocusForwarderThree(this));
      heightCmField.addFocusListener(new PanelFocusAdapter1(this));
      birthMonth.addActionListener(new PanelActionListener2(this));
      birthYear.addActionListener(new PanelActionListener2(this));
      startMonth.addActionListener(new PanelActionListener2(this));
      startYear.addActionListener(new PanelActionListener2(this));
      okButton.addActionListener(new PanelActionListener4(this));
      // Zero margins and one preferred size of 80 by 29 give the three added buttons the same
      // width, whatever their label length.
      clearButton.setText("Clear");
      clearButton.setMargin(new Insets(0, 0, 0, 0));
      clearButton.setPreferredSize(new Dimension(80, 29));
      clearButton.addActionListener(new PanelActionListener1(this));
      defaultsButton.setText("Defaults");
      defaultsButton.setMargin(new Insets(0, 0, 0, 0));
      defaultsButton.setPreferredSize(new Dimension(80, 29));
      defaultsButton.addActionListener(new PanelActionListener3(this));
      cancelButton.setText("Cancel");
      cancelButton.setMargin(new Insets(0, 0, 0, 0));
      cancelButton.setPreferredSize(new Dimension(80, 29));
      cancelButton.addActionListener(new PanelActionListener5(this));

      // Added after whatever the inherited button panel already holds, so they appear behind it in
      // the panel's order.
      buttonPanel.add(clearButton);
      buttonPanel.add(defaultsButton);
      buttonPanel.add(cancelButton);

      // control background colors using theme
      Color buttonColor = app.theme.buttonBackground;
      clearButton.setBackground(buttonColor);
      defaultsButton.setBackground(buttonColor);
      cancelButton.setBackground(buttonColor);
   }

   /**
    * Static forwarder, usable without a dialog instance; it and the methods below only pass the
    * event on to the inherited helpers.
    */
   static void onFocusLost(FocusEvent e)
   {
      deselectText(e);
   }

   static void onFocusGained(FocusEvent e)
   {
      selectText(e);
   }

   final void clearSelectionOnFocus(FocusEvent e)
   {
      deselectText(e);
   }

   final void selectAllOnFocus(FocusEvent e)
   {
      selectText(e);
   }
}
