// Stand-in for the Niagara framework, which the real Workbench provides.
package javax.baja.nre.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The type specs, such as module:TypeName, that the annotated class is an agent on. */
@Retention(RetentionPolicy.RUNTIME)
public @interface AgentOn {
  String[] types();
}
