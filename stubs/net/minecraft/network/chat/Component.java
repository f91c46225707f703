// Stand-in for Minecraft's text component: a key resolved through the loaded language files.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

public class Component {
    /** Key to text, from each loaded assets/<ns>/lang/en_us.json. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public final String key;
    public final Object[] args;
    public ChatFormatting style;

    /** A key that no language file holds reads as itself. */
    public Component(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    // translatable
    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    // with a format
    public Component m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public String getString() {
        Object[] filled = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
        return String.format(LANGUAGE.getOrDefault(key, key), filled);
    }
}
