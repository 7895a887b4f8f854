/*
 * Domain form of travel risk info, where origin, destination and both dates are required, unlike
 * the optional transfer fields.
 */
package co.com.privelio.sel.configuracion.dominio

import co.com.privelio.sel.configuracion.{Destino, Origen}
import org.joda.time.DateTime

//-----------------RIESGO/INFO----------------------

sealed trait InfoPropiaRiesgo

case class RiesgoViajes(
    origen: Origen,
    destino: Destino,
    fechaInicio: DateTime,
    fechaFin: DateTime)
    extends InfoPropiaRiesgo
