/*
 * Maps a product name to a per-product configuration that carries circe JSON codecs for that
 * product's risk DTO. ConfiguracionProducto.apply upper-cases the name and compares it with the
 * names of the VIAJES and CYBER instances in DefinicionProductos. The implicit classes add syntax
 * that finds the implicit instance for a DTO's type.
 */
package co.com.privelio.sel.configuracion.dominio

import co.com.privelio.sel.configuracion.DTO.{InfoPropiaRiesgoDTO, InfoRiesgoCyberDTO, InfoRiesgoViajesDTO}
import io.circe.generic.auto._
import io.circe.syntax._
import io.circe.{Decoder, Encoder}

trait ConfiguracionProducto[A <: InfoPropiaRiesgoDTO] {
  def nombre: String
  def riesgoDTOAJson: Encoder[A]
  def riesgoDTODeJson: Decoder[A]
}

object ConfiguracionProducto {
  def apply(nombre: String): Either[String, ConfiguracionProducto[_ <: InfoPropiaRiesgoDTO]] =
    // Matching is case-insensitive on the input only: "viajes" becomes "VIAJES" and matches, while
    // any other name returns Left.
    nombre.toUpperCase match {
      case c if c == DefinicionProductos.ConfiguracionProductoViajes.nombre =>
        Right(DefinicionProductos.ConfiguracionProductoViajes)
      case c if c == DefinicionProductos.ConfiguracionProductoCyber.nombre =>
        Right(DefinicionProductos.ConfiguracionProductoCyber)
      case _ => Left("No existe ese producto")
    }
}

trait DefinicionConfiguracionProductos extends ConfiguracionProductoSimplificado with TransformadorFecha {

  /**
   * Declared as a def, so each access builds a new instance.
   */
  implicit def ConfiguracionProductoViajes = new ConfiguracionProducto[InfoRiesgoViajesDTO] {
    override def nombre: String = "VIAJES"

    // asJson relies on the encoder that circe's generic.auto derives for the DTO.
    override def riesgoDTOAJson: Encoder[InfoRiesgoViajesDTO] = (riesgoViajesDTO: InfoRiesgoViajesDTO) => riesgoViajesDTO.asJson

    override def riesgoDTODeJson: Decoder[InfoRiesgoViajesDTO] = (hc: io.circe.HCursor) => hc.as[InfoRiesgoViajesDTO]
  }

  implicit def ConfiguracionProductoCyber = new ConfiguracionProducto[InfoRiesgoCyberDTO] {
    override def nombre: String = "CYBER"

    override def riesgoDTOAJson: Encoder[InfoRiesgoCyberDTO] = (riesgoCyberDTO: InfoRiesgoCyberDTO) => riesgoCyberDTO.asJson

    override def riesgoDTODeJson: Decoder[InfoRiesgoCyberDTO] = (hc: io.circe.HCursor) => hc.as[InfoRiesgoCyberDTO]
  }
}

trait ConfiguracionProductoSimplificado {
  implicit class RiesgoDTOAJson[A <: InfoPropiaRiesgoDTO](i: A) {
    def riesgoDTOAJson(implicit c: ConfiguracionProducto[A]) = c.riesgoDTOAJson(i)
  }

  /**
   * The decode result is circe's Decoder.Result, so a failed decode comes back as Left rather than
   * throwing.
   */
  implicit class RiesgoDTODeJson[A <: InfoPropiaRiesgoDTO](i: io.circe.HCursor) {
    def riesgoDTOAJson(implicit c: ConfiguracionProducto[A]) = c.riesgoDTODeJson(i)
  }
}

object DefinicionProductos extends DefinicionConfiguracionProductos
