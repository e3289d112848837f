/* Stand-in for AndroidPlayer's Player (com.eftimoff.androidplayer): collects PropertyActions and plays
   them together, each after its own delay. */
package com.eftimoff.androidplayer;

import com.eftimoff.androidplayer.actions.property.PropertyAction;

import java.util.ArrayList;
import java.util.List;

public class Player {
  private final List<PropertyAction> actions = new ArrayList<>();

  public static Player init() {
    return new Player();
  }

  public Player animate(PropertyAction action) {
    actions.add(action);
    return this;
  }

  public void play() {
    for (PropertyAction action : actions) {
      action.play();
    }
  }
}
