// Stand-in for the Niagara framework, which the real Workbench provides.
package javax.baja.sys;

/** What a load or save runs in; the stand-in carries nothing. */
public interface Context {
}
