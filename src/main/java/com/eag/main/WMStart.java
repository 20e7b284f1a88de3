package com.eag.main;

import com.formdev.flatlaf.themes.FlatMacDarkLaf;
import com.formdev.flatlaf.themes.FlatMacLightLaf;

import unnamed.MainFrame2;

/**
 * Start class: chooses light or dark mode, installs the matching FlatLaf look and feel
 * before any window, then builds the main frame on the main thread (AccountStore calls
 * SwingUtilities.invokeAndWait, which must not run on the event thread).
 * Dark mode: the argument "-dark" or the system property wm.dark=true.
 */
public final class WMStart
{
    public static boolean darkMode = false;

    private WMStart()
    {
    }

    public static void main(String[] args)
    {
        darkMode = Boolean.getBoolean("wm.dark");
        for (int i = 0; i < args.length; i++)
        {
            if (args[i].equals("-dark"))
                darkMode = true;
        }

        if (darkMode)
            FlatMacDarkLaf.setup();
        else
            FlatMacLightLaf.setup();

        new MainFrame2();
    }
}
