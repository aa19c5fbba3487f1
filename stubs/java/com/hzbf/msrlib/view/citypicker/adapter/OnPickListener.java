// Stand-in for the helper library com.hzbf.msrlib (not served by any registry): what the city picker reports.
package com.hzbf.msrlib.view.citypicker.adapter;

import com.hzbf.msrlib.view.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
