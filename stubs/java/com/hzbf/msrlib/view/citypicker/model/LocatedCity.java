// Stand-in for the helper library com.hzbf.msrlib (not served by any registry): the city the app located.
package com.hzbf.msrlib.view.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
