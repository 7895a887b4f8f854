/*
 * Checks that products are looked up by name regardless of case, with a Left message for unknown
 * names, and that each product's decoder and encoder round-trip its risk DTO. A shared travel DTO
 * and its JSON, dated in epoch milliseconds, serve as expected values across tests. The idaYVuelta
 * helper parses, decodes, then re-encodes, so one Right carries both the DTO and the regenerated
 * JSON.
 */
package co.com.privelio.sel.configuracion

import co.com.privelio.sel.configuracion.DTO.{InfoPropiaRiesgoDTO, InfoRiesgoCyberDTO, InfoRiesgoViajesDTO}
import co.com.privelio.sel.configuracion.dominio.ConfiguracionProducto
import co.com.privelio.sel.configuracion.utilidades.TransformadorFecha
import io.circe.Json
import io.circe.parser.parse
import org.joda.time.DateTime
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class ConfiguracionProductoTest {
  private val inicio = new DateTime(1700000000000L)
  private val viajes = InfoRiesgoViajesDTO(Some("BOG"), Some("MDE"), Some(inicio), None)
  /**
   * The null fechaFin matches the None in viajes, so encoding must write absent fields as null.
   */
  private val jsonViajes = parse("""{"origen":"BOG","destino":"MDE","fechaInicio":1700000000000,"fechaFin":null}""").toOption.get

  // Decodes with the product found by name, then encodes the DTO back with the same product.
  private def idaYVuelta[A <: InfoPropiaRiesgoDTO](p: ConfiguracionProducto[A], json: String) =
    // Parse and decode failures both end in Left; encoding runs only after a successful decode.
    parse(json).flatMap(p.riesgoDTODeJson.decodeJson).map(dto => (dto, p.riesgoDTOAJson(dto)))

  private def producto(nombre: String) = ConfiguracionProducto(nombre).toOption.get

  @Test def buscaProductoPorNombreSinImportarMayusculas(): Unit = {
    assertEquals(Right("VIAJES"), ConfiguracionProducto("viajes").map(_.nombre))
    assertEquals(Right("CYBER"), ConfiguracionProducto("Cyber").map(_.nombre))
    assertEquals(Left("No existe ese producto"), ConfiguracionProducto("autos"))
  }

  @Test def viajesLlevaFechasEnMilisegundos(): Unit = {
    assertEquals(Right((viajes, jsonViajes)), idaYVuelta(producto("Viajes"), jsonViajes.noSpaces))
    // Decoding must fail on 1.5, so fechaInicio accepts only whole-number milliseconds.
    assertTrue(idaYVuelta(producto("VIAJES"), """{"fechaInicio":1.5}""").isLeft)
  }

  @Test def cyberLlevaElCorreo(): Unit = {
    val json = """{"correo":"ana@correo.co"}"""
    assertEquals(Right((InfoRiesgoCyberDTO(Some("ana@correo.co")), parse(json).toOption.get)), idaYVuelta(producto("cyber"), json))
  }

  @Test def sintaxisDeDefinicionProductos(): Unit = {
    import co.com.privelio.sel.configuracion.dominio.DefinicionProductos._
    // The imported syntax lets a DTO encode itself without a product being named.
    assertEquals(jsonViajes, viajes.riesgoDTOAJson)
    assertEquals(Right(viajes), RiesgoDTODeJson[InfoRiesgoViajesDTO](jsonViajes.hcursor).riesgoDTOAJson)
  }

  @Test def transformadorFechaUsaMilisegundos(): Unit = {
    // A local object mixes in the trait to reach its date encoder and decoder.
    object Fechas extends TransformadorFecha
    assertEquals(Json.fromLong(1700000000000L), Fechas.dateTimeEncoder(inicio))
    assertEquals(Right(inicio), Fechas.dateTimeDecoder.decodeJson(Json.fromLong(1700000000000L)))
  }
}
