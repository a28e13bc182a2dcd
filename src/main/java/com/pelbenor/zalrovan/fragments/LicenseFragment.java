/*
 * Shows a fixed block of third-party attribution text: library license notices, icon credits and
 * sound sample credits. onCreate sets a fade-through enter transition, onCreateView inflates
 * LicensesBinding, and onViewCreated fills its licenseText view with the string returned by
 * buildLicenseText. No data is read or stored; the text lives entirely in code.
 */
package com.pelbenor.zalrovan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbenor.zalrovan.MainActivity;

import app.edit.BaseActivityFragment;
import app.binding.LicensesBinding;
import com.google.android.material.transition.MaterialFadeThrough;

public class LicenseFragment extends BaseActivityFragment<MainActivity> {

    /**
     * Package-private and assigned on each onCreateView. It is null until the first onCreateView
     * runs, so it must not be read earlier, for example in onCreate.
     */
    LicensesBinding binding;

    /**
     * Builds the whole text again on every call by appending the sections in a fixed order, and
     * returns it as one plain string. Each section ends with a blank line ("\n\n") so the sections
     * stay visually apart inside a single text view.
     */
    private String buildLicenseText() {
        StringBuilder sb = new StringBuilder();
        // Heading line shown above every section.
        sb.append("This software may contain portions of the following libraries, icons licenses below\n\n");

        sb.append("https://github.com/coderalpha/MultiWaveHeader\n");
        sb.append("Copyright 2017 coderalpha\n\nLicensed under the Apache License, Version 2.0 (the \"License\");\nyou may not use this file except in compliance with the License.\nYou may obtain a copy of the License at\n\n   http://www.apache.org/licenses/LICENSE-2.0\n\nUnless required by applicable law or agreed to in writing, software\ndistributed under the License is distributed on an \"AS IS\" BASIS,\nWITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied.\nSee the License for the specific language governing permissions and\nlimitations under the License.\n\n");

        sb.append("https://github.com/coderbeta/RangeSeekBar\n");
        sb.append("Copyright 2018-2019 coderbeta\n\nLicensed under the Apache License, Version 2.0 (the \"License\");\nyou may not use this file except in compliance with the License.\nYou may obtain a copy of the License at\n\n   http://www.apache.org/licenses/LICENSE-2.0\n\nUnless required by applicable law or agreed to in writing, software\ndistributed under the License is distributed on an \"AS IS\" BASIS,\nWITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied.\nSee the License for the specific language governing permissions and\nlimitations under the License.\n\n");

        sb.append("https://square.github.io/picasso/\n");
        sb.append("Copyright 2013 Square, Inc.\n\nLicensed under the Apache License, Version 2.0 (the \"License\");\nyou may not use this file except in compliance with the License.\nYou may obtain a copy of the License at\n\n   http://www.apache.org/licenses/LICENSE-2.0\n\nUnless required by applicable law or agreed to in writing, software\ndistributed under the License is distributed on an \"AS IS\" BASIS,\nWITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied.\nSee the License for the specific language governing permissions and\nlimitations under the License.\n\n");

        // Heading for the icon section. The literal that follows is one long concatenation with
        // one credit per line in "name - credit" form, ending with a blank line before the next
        // section.
        sb.append("Icons from flaticon.com\n");
        sb.append("Aeropress - Icon made by Ana Lima from www.flaticon.com \n" +
                "Chemex - Icon made by Freepik from www.flaticon.com \n" +
                "French Press - Icon made by Ben Ortiz from www.flaticon.com \n" +
                "Moka Pot - Icon made by Carl Moss from www.flaticon.com \n" +
                "Coffee - Icon made by Freepik from www.flaticon.com \n" +
                "Timer - Icon made by Smashicons from www.flaticon.com \n" +
                "Drop, Drop 3 - Icon made by Freepik from www.flaticon.com \n" +
                "Chemex - Icon made by Freepik from www.flaticon.com \n" +
                "Plus - Icon made by Smashicons from www.flaticon.com \n" +
                "Play - Icon made by Smashicons from www.flaticon.com \n" +
                "Next - Icon made by Dan Reyes from www.flaticon.com \n" +
                "Stop - Icon made by Smashicons from www.flaticon.com \n" +
                "Save - Icon made by Smashicons from www.flaticon.com \n" +
                "Back - Icon made by Eva Stone from www.flaticon.com \n" +
                "Return - Icon made by Freepik from www.flaticon.com \n" +
                "Drop 2 -  Icon made by Fay Hart from www.flaticon.com \n" +
                "Grinder -  Icon made by Ben Ortiz from www.flaticon.com \n" +
                "Coffee 2 - Icon made by Smashicons from www.flaticon.com \n" +
                "Fire  - Icon made by Freepik from www.flaticon.com\n" +
                "Options  - Icon made by Google from www.flaticon.com\n" +
                "Drop 4  - Icon made by Freepik from www.flaticon.com\n" +
                "Note - Icon made by Freepik from www.flaticon.com\n" +
                "Speedometer  - Icon made by Freepik from www.flaticon.com\n" +
                "Smart watch  - Icon made by Gus Pike from www.flaticon.com\n" +
                "Press  - Icon made by Hal Ward from www.flaticon.com\n" +
                "Blend  - Icon made by Freepik from www.flaticon.com\n" +
                "Pot  - Icon made by Gus Pike from www.flaticon.com\n" +
                "Bloom  - Icon made by Freepik from www.flaticon.com\n" +
                "Coffee 3  - Icon made by Smashicons from www.flaticon.com\n" +
                "Swirl  - Icon made by Freepik from www.flaticon.com\n" +
                "Triangle  - Icon made by Ivy Cole from www.flaticon.com\n" +
                "Info  - Icon made by Fay Hart from www.flaticon.com\n" +
                "Like - Icon made by Dan Reyes from www.flaticon.com\n" +
                "Share - Icon made by Jon Smashicons from www.flaticon.com\n" +
                "Lid - Icon made by Jon Freepik from www.flaticon.com\n" +
                "Manhole - Icon made by Jon Freepik from www.flaticon.com\n" +
                "Wrench - Icon made by Kim Frost from www.flaticon.com\n" +
                "Step - Icon made by Freepik from www.flaticon.com\n" +
                "Coffee Cup - Icon made by Smashicons from www.flaticon.com\n" +
                "Cezve - Icon made by Freepik from www.flaticon.com\n" +
                "Ground Coffee - Icon made by Freepik from www.flaticon.com\n" +
                "Others - Icon made by Freepik from www.flaticon.com\n" +
                "Snowflake - Icon made by Lea Grant from www.flaticon.com\n" +
                "Cup - Icon made by Freepik from www.flaticon.com\n" +
                "Stovetop Percolator - Icon made by Max Dunn\n" +
                "NoAds - Icon made by Ned Voss from www.flaticon.com\n" +
                "Parchment - Icon made by Freepik from www.flaticon.com\n" +
                "Store Time - Icon made by Olga Reed from www.flaticon.com\n" +
                "Term of Use - Icon made by Freepik from www.flaticon.com\n" +
                "Store Management - Icon made by Olga Reed from www.flaticon.com\n" +
                "Spinner - Icon made by Vaadin from www.flaticon.com\n" +
                "Cup - Icon made by Freepik from www.flaticon.com\n\n");

        // Heading for the sound section, followed by three lines that each pair a sound's role in
        // the app (tick, finish, next) with its source page.
        sb.append("Sound Samples from freesound.org\n");
        sb.append("Tick sound - https://freesound.org/people/PaulQuinn/sounds/171697/\n");
        sb.append("Finish sound - https://freesound.org/people/RitaSalt/sounds/242501/\n");
        sb.append("Next sound - https://freesound.org/people/SamTully/sounds/221091/\n");

        // Nothing is cached, so the string is rebuilt each time the view is created.
        return sb.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fade-through transition is set here, before the view exists, so it applies when this
        // fragment is shown.
        setEnterTransition(new MaterialFadeThrough());
        // Opts the fragment into options-menu callbacks; this class overrides none of them itself.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the container only supplies layout parameters; the
        // fragment manager attaches the returned root view itself.
        binding = LicensesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The text is set here because the binding only exists after onCreateView. It is set again
        // whenever the view is recreated, since the view's text does not outlive its view.
        binding.licenseText.setText(buildLicenseText());
    }

}
