package com.galsatix.keyboard.material_design.new_design.fragment;

/**
 * A settings page that widens its content when MainFragment shows fewer tabs.
 */
public interface WeightInterface {
    void setWeight(int weight);
}
