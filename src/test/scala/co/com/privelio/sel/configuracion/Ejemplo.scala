package co.com.privelio.sel.configuracion

import co.com.privelio.sel.configuracion.DTO.InfoPropiaRiesgoDTO
import co.com.privelio.sel.configuracion.dominio.ConfiguracionProducto
import io.circe.parser.parse

/** Ejemplo ejecutable: args(0) es el producto, args(1) el JSON de su riesgo; imprime el DTO y su JSON. */
object Ejemplo {
  def main(args: Array[String]): Unit =
    ConfiguracionProducto(args(0)) match {
      case Left(error)     => println(error)
      case Right(producto) => println(procesar(producto, args(1)))
    }

  def procesar[A <: InfoPropiaRiesgoDTO](producto: ConfiguracionProducto[A], json: String): String =
    parse(json).flatMap(producto.riesgoDTODeJson.decodeJson) match {
      case Left(falla) => falla.getMessage
      case Right(dto)  => s"$dto\n${producto.riesgoDTOAJson(dto).noSpaces}"
    }
}
