/*
 * Converts an email-entry state into a StateWithEffect. An error step is reset to the input step
 * it wraps, and any other step passes through unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailStep_Error;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailStep_Input;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EmailStepTransformer extends Converter2 {

  @NonNull
  @Override
  public StateWithEffect convert(final Object state) {
    // Callers must pass an object that is both a RespondentEmailState and a DatosEmailState, or
    // one of the casts throws ClassCastException.
    final RespondentEmailState datosEmailState =
        (RespondentEmailState) state;

    final DatosEmailState emailState =
        (DatosEmailState) datosEmailState;

    final DatosEmailStep datosEmailStep = emailState.step;

    // Si el estado está en un error, retorna un nuevo estado de input
    if (datosEmailStep instanceof DatosEmailStep.Error) {

      // Builds a fresh Input step from the summariesRes of the input step stored inside the error.
      // The casts require Error and its inputStep to be the AutoValue-generated implementations.
      final RespondentEmailState nextDatosEmailState = datosEmailState.withStep(
          DatosEmailStep.Input.create(
              (($AutoValue_DatosEmailStep_Input) (($AutoValue_DatosEmailStep_Error) datosEmailStep).inputStep).summariesRes));

      return new StateWithEffect<>(nextDatosEmailState);
    }

    // No effect is attached in either branch, and a non-error step keeps the original state
    // object.
    return new StateWithEffect<>(datosEmailState);
  }
}
