// Stand-in for the helper library com.hzbf.msrlib (not served by any registry): a city shown among the hot cities.
package com.hzbf.msrlib.view.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
