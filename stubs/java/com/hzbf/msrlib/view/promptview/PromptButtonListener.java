// Stand-in for the helper library com.hzbf.msrlib (not served by any registry): a prompt button's click.
package com.hzbf.msrlib.view.promptview;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
