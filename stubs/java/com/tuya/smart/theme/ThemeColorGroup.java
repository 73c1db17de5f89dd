/*
 * Stand-in for the vendor's theme library (not served): the shades n1..n8 drawn on a theme colour
 * (n1 strongest, n8 faintest), each again a group.
 */
package com.tuya.smart.theme;

public final class ThemeColorGroup {
    private final int base;
    private final boolean darkBase;

    ThemeColorGroup(int base) {
        this.base = base;
        this.darkBase = TyTheme.INSTANCE.isDarkColor(base);
    }

    /** The colour of the group itself. */
    public int getColor() {
        return base;
    }

    private int shade(int level) {
        // text drawn on the base: black on light colours, white on dark ones, fading with the level
        int alpha = 0xff - (level - 1) * 0x1c;
        int rgb = darkBase ? 0xffffff : 0x000000;
        return (alpha << 24) | rgb;
    }

    public int getN1() { return shade(1); }
    public int getN2() { return shade(2); }
    public int getN3() { return shade(3); }
    public int getN4() { return shade(4); }
    public int getN5() { return shade(5); }
    public int getN6() { return shade(6); }
    public int getN7() { return shade(7); }
    public int getN8() { return shade(8); }

    public ThemeColorGroup N1() { return new ThemeColorGroup(getN1()); }
    public ThemeColorGroup N2() { return new ThemeColorGroup(getN2()); }
    public ThemeColorGroup N3() { return new ThemeColorGroup(getN3()); }
    public ThemeColorGroup N4() { return new ThemeColorGroup(getN4()); }
    public ThemeColorGroup N5() { return new ThemeColorGroup(getN5()); }
    public ThemeColorGroup N6() { return new ThemeColorGroup(getN6()); }
    public ThemeColorGroup N7() { return new ThemeColorGroup(getN7()); }
    public ThemeColorGroup N8() { return new ThemeColorGroup(getN8()); }
}
