// Stand-in for the Niagara framework, which the real Workbench provides.
package javax.baja.nre.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a Niagara type; agent lists the types it is an agent on, such as a field editor. */
@Retention(RetentionPolicy.RUNTIME)
public @interface NiagaraType {
  AgentOn[] agent() default {};
}
