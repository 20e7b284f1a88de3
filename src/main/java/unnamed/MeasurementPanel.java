package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The journal's Measurements view (view 2). The fields follow the BodyMeasures tags, whose field
 * names do not tell the meaning (for example the body fat % is kept in chest, tag <f>). BMI and
 * body fat are recalculated as the feeding fields are typed.
 */
public final class MeasurementPanel extends JPanel {

    /** Labels in the order of the fields (ExportDialog's measurement columns). */
    static final String[] labels = { "Weight", "BMI", "Waist", "Body Fat %", "Rest. H. Rate",
            "Caliper-Chest", "Caliper-Abdominal", "Caliper-Thigh", "Caliper-Tricep", "Caliper-Subscapular",
            "Caliper-Suprailiac", "Caliper-Midaxillary", "Neck", "Chest", "Mid-Section", "Hips/Buttocks",
            "Upper L. Arm", "Upper R. Arm", "Left Forearm", "Right Forearm", "Left Thigh", "Right Thigh",
            "Left Calf", "Right Calf" };
    static final int WEIGHT = 0, BMI = 1, BODY_FAT = 3, FIRST_CALIPER = 5, CALIPERS = 7;

    MainFrame2 parentWindow;
    NutritionProfile profile;
    /** The last earlier day's measurements, or null. */
    BodyMeasures previousData;
    CalendarDate date;
    JTextField[] fields = new JTextField[labels.length];
    private DoubleParser numberUtil = new DoubleParser();

    public MeasurementPanel(MainFrame2 parentWindow, NutritionProfile profile) {
        this.parentWindow = parentWindow;
        this.profile = profile;
        setLayout(new BorderLayout());
        JPanel grid = new JPanel(new GridLayout(0, 4, 8, 4));
        for (int i = 0; i < labels.length; i++) {
            fields[i] = new JTextField(8);
            fields[i].setDocument(new LimitedTextDocument("NUMBER", true, true, 8));
            grid.add(new JLabel(labels[i] + ":", JLabel.RIGHT));
            grid.add(fields[i]);
        }
        fields[BMI].setEditable(false);
        fields[0].addKeyListener(new MeasurementKeyListener(this));
        fields[5].addKeyListener(new MeasurementKeyListener2(this));
        fields[6].addKeyListener(new MeasurementKeyListener3(this));
        fields[7].addKeyListener(new MeasurementKeyListener4(this));
        fields[8].addKeyListener(new MeasurementKeyListener5(this));
        fields[9].addKeyListener(new MeasurementKeyListener6(this));
        fields[10].addKeyListener(new MeasurementKeyListener7(this));
        fields[11].addKeyListener(new MeasurementKeyListener8(this));
        fields[2].addKeyListener(new MeasurementKeyListener9(this));
        fields[12].addKeyListener(new MeasurementKeyListener10(this));
        fields[13].addKeyListener(new MeasurementKeyListener11(this));
        fields[14].addKeyListener(new MeasurementKeyListener12(this));
        fields[15].addKeyListener(new MeasurementKeyListener13(this));
        fields[0].addFocusListener(new MeasurementFocusListener(this));
        fields[2].addFocusListener(new MeasurementFocusListener2(this));
        fields[3].addFocusListener(new MeasurementFocusListener3(this));
        fields[4].addFocusListener(new MeasurementFocusListener4(this));
        fields[16].addFocusListener(new MeasurementFocusListener5(this));
        fields[17].addFocusListener(new MeasurementFocusListener6(this));
        fields[18].addFocusListener(new MeasurementFocusListener7(this));
        fields[19].addFocusListener(new MeasurementFocusListener8(this));
        fields[20].addFocusListener(new MeasurementFocusListener9(this));
        fields[21].addFocusListener(new MeasurementFocusListener10(this));
        fields[22].addFocusListener(new MeasurementFocusListener11(this));
        fields[23].addFocusListener(new MeasurementFocusListener12(this));
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JButton copyButton = new JButton("Copy Previous");
        copyButton.addActionListener(new CopyPreviousActionListener(this));
        top.add(copyButton);
        add(top, BorderLayout.NORTH);
        JPanel holder = new JPanel(new FlowLayout(FlowLayout.LEFT));
        holder.add(grid);
        add(holder, BorderLayout.CENTER);
    }

    /** Shows a day's record (null = none) with the last earlier day's record for Copy Previous. */
    public void showDay(BodyMeasures data, BodyMeasures previous, CalendarDate day) {
        previousData = previous;
        date = day;
        clearData();
        if (data != null) {
            setFields(data);
        }
    }

    public void clearData() {
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText("");
        }
    }

    /** Fills the fields from a record (Copy Previous, Paste); BMI and body fat follow. */
    public void copyMeasurements(BodyMeasures m) {
        setFields(m);
        recalculate();
    }

    private void setFields(BodyMeasures m) {
        String[] values = { m.bodyWeight, m.hips, m.waist, m.chest, m.neck, m.biceps, m.abdomen, m.triceps,
                m.shoulders, m.bodyFat, m.waterPercent, m.muscleMass, m.rightArm, m.leftArm, m.rightForearm,
                m.leftForearm, m.rightThigh, m.leftThigh, m.rightCalf, m.leftCalf, m.rightWrist, m.leftWrist,
                m.rightAnkle, m.leftAnkle };
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
        }
    }

    /** The record the fields hold, or null when all are empty. */
    public BodyMeasures getData() {
        boolean empty = true;
        String[] v = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            v[i] = fields[i].getText().trim();
            empty = empty && v[i].length() == 0;
        }
        if (empty) {
            return null;
        }
        BodyMeasures m = new BodyMeasures();
        m.bodyWeight = v[0];
        m.hips = v[1];
        m.waist = v[2];
        m.chest = v[3];
        m.neck = v[4];
        m.biceps = v[5];
        m.abdomen = v[6];
        m.triceps = v[7];
        m.shoulders = v[8];
        m.bodyFat = v[9];
        m.waterPercent = v[10];
        m.muscleMass = v[11];
        m.rightArm = v[12];
        m.leftArm = v[13];
        m.rightForearm = v[14];
        m.leftForearm = v[15];
        m.rightThigh = v[16];
        m.leftThigh = v[17];
        m.rightCalf = v[18];
        m.leftCalf = v[19];
        m.rightWrist = v[20];
        m.leftWrist = v[21];
        m.rightAnkle = v[22];
        m.leftAnkle = v[23];
        return m;
    }

    /** Recalculates once the key being typed is in its field (keyTyped comes before the insert). */
    public void recalculate() {
        SwingUtilities.invokeLater(new MeasurementUpdateTask(this));
    }

    /**
     * BMI from the weight and the profile's height; body fat % from the seven caliper sites when
     * all seven are entered (the body fat field is left as typed otherwise).
     */
    void update() {
        boolean metric = "Y".equals(profile.userPreferences.usesMetric);
        double height = metric ? numberUtil.parse(profile.heightCm)
                : numberUtil.parse(profile.heightFeet) * 12 + numberUtil.parse(profile.heightInches);
        double bmi = computeBmi(numberUtil.parse(fields[WEIGHT].getText()), height, metric);
        fields[BMI].setText(bmi > 0 ? numberUtil.format(bmi, 1) : "");
        double sum = 0;
        boolean complete = true;
        for (int i = FIRST_CALIPER; i < FIRST_CALIPER + CALIPERS; i++) {
            double site = numberUtil.parse(fields[i].getText());
            complete = complete && site > 0;
            sum += site;
        }
        if (complete) {
            double fat = computeBodyFat(sum, age(), !"Female".equals(profile.gender));
            fields[BODY_FAT].setText(numberUtil.format(fat, 1));
        }
    }

    /** Whole years from the profile's birth date to the day shown. */
    int age() {
        CalendarDate day = date == null ? CalendarUtil.today() : date;
        int birthYear = numberUtil.parseComponent(profile.birthYear);
        int years = day.year - birthYear;
        if (day.month * 100 + day.day < numberUtil.parseComponent(profile.birthMonth) * 100
                + numberUtil.parseComponent(profile.birthDay)) {
            years--;
        }
        return birthYear > 0 ? years : 0;
    }

    /** Body mass index: kg / m^2 (height in cm) or 703 lb / in^2; 0 when a value is missing. */
    static double computeBmi(double weight, double height, boolean metric) {
        if (weight <= 0 || height <= 0) {
            return 0;
        }
        return metric ? weight / ((height / 100) * (height / 100)) : 703 * weight / (height * height);
    }

    /** Jackson-Pollock seven-site body density (mm sum, age), then Siri's body fat %. */
    static double computeBodyFat(double caliperSum, int age, boolean male) {
        double density = male
                ? 1.112 - 0.00043499 * caliperSum + 0.00000055 * caliperSum * caliperSum - 0.00028826 * age
                : 1.097 - 0.00046971 * caliperSum + 0.00000056 * caliperSum * caliperSum - 0.00012828 * age;
        return 495 / density - 450;
    }

    static void onFocusGained(FocusEvent e) {
        ((JTextField) e.getComponent()).selectAll();
    }

    static void onFocusLost(FocusEvent e) {
        ((JTextField) e.getComponent()).select(0, 0);
    }
}
