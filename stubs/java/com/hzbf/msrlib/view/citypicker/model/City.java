// Stand-in for the helper library com.hzbf.msrlib (not served by any registry): a city of the city picker.
package com.hzbf.msrlib.view.citypicker.model;

public class City {
    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }
}
