// Stand-in for Invincible's combo keys, named by the keys they are bound to.
package com.p1nero.invincible.client.keymappings;

import net.minecraft.network.chat.Component;

public class InvincibleKeyMappings {
    public static Component getTranslatableKey1() {
        return new Component("Z");
    }

    public static Component getTranslatableKey2() {
        return new Component("X");
    }

    public static Component getTranslatableKey3() {
        return new Component("C");
    }
}
