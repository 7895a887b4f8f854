/*
 * Sealed family of risk-info transfer shapes; every field is optional, so travel and cyber data
 * may arrive partly filled or empty.
 */
package co.com.privelio.sel.configuracion.DTO

import org.joda.time.DateTime

//-----------------RIESGOS- INFO----------------------
sealed trait InfoPropiaRiesgoDTO

case class InfoRiesgoViajesDTO( origen: Option[String],
                                destino: Option[String],
                                fechaInicio: Option[DateTime],
                                fechaFin: Option[DateTime]) extends InfoPropiaRiesgoDTO

case class InfoRiesgoCyberDTO( correo: Option[String])extends InfoPropiaRiesgoDTO
