package com.galsatix.keyboard.material_design.new_design;

/**
 * Told when MainFragment closes its page, with the id of the view that closed it.
 */
public interface CloseFragmentListener {
    void onCloseFragment(int viewId);
}
