/*
 * The SI prefixes from yotta down to yocto, with one for unity, declared largest first.
 */
package unnamed;

public enum SiPrefix {
    yotta,
    zetta,
    exa,
    peta,
    tera,
    giga,
    mega,
    kilo,
    hecto,
    deca,
    one,
    deci,
    centi,
    milli,
    micro,
    nano,
    pico,
    femto,
    atto,
    zepto,
    yocto;

    SiPrefix() {
    }
}
